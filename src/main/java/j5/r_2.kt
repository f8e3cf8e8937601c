package j5

// A result handed to b_2.b
class r_2
