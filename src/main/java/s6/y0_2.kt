package s6

// An entry's name
class y0_2(@JvmField val a: String)
