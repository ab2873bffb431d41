// Another name of the app's drawable icon reference (app.icons.IconSpec: a drawable id and whether it mirrors in
// right-to-left layouts).
package qd

typealias b_2 = app.icons.IconSpec
