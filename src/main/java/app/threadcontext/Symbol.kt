package app.threadcontext

// A named marker value, compared by identity
internal class Symbol(@JvmField val symbol: String)
