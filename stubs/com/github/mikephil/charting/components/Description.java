// Stand-in for Description of MPAndroidChart (com.github.mikephil.charting): the chart's caption.
// No text is ever given to it, so only its on/off setting is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
