package j5

// A listener
interface f_2
