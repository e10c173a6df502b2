/*
 * Marker type returned by ScaleController.setClickListener; it declares no methods.
 */
package app.ui.touch;

public interface TouchScalable
{

}
