package functions

typealias Action1<T, R> = (T) -> R
