/*
 * Declares an empty singleton object that extension properties in this package attach to.
 */
package RenleTec

object App
