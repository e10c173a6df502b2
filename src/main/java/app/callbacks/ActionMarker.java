/*
 * Declares no members; it only tags the types that implement it.
 */
package app.callbacks;

public interface ActionMarker
{
}
