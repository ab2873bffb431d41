package menu

/** An event of a menu. */
interface MenuEvent
