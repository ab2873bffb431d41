// Stand-in for the view a collected value is for, under an invented name: Android's View (no file calls a member).
package view

typealias ViewTarget = android.view.View
