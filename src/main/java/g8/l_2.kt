package g8

// A callback
interface l_2
