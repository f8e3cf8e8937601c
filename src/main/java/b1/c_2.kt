package b1

// A pair of two values
class c_2(@JvmField val a: Any?, @JvmField val b: Any?)
