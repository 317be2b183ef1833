// Stand-in for Legend of MPAndroidChart (com.github.mikephil.charting): when enabled the chart
// draws each data set's label in its colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
