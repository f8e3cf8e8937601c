package s6

// A table of entries
class a1_2(@JvmField val e: Map<*, x0_2>)
