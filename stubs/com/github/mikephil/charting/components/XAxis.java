// Stand-in for XAxis of MPAndroidChart (com.github.mikephil.charting): on a radar chart, the
// labels around the web, one per point index.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
