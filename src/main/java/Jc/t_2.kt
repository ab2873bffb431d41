package Jc

/** The image editor header's state: its title. */
data class t_2(val title: String)
