package o3

// A lookup key
class i_2
