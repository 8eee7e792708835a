/*
 * Saved by name in Settings2, so renaming a constant breaks stored values.
 */
package model

enum class Mode { CLOCK, STOPWATCH, TIMER }
