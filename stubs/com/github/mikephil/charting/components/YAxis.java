// Stand-in for YAxis of MPAndroidChart (com.github.mikephil.charting): on a radar chart, the value
// scale from the centre outwards.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
