package s6

// An entry with a number and a name in c
class x0_2(@JvmField val a: Int, @JvmField val c: y0_2)
