package functions

typealias Action0<R> = () -> R
