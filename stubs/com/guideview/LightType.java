// Stand-in for the GuideView library (com.guideview), which no registry serves: only the members this app calls.
package com.guideview;

/** The shape of the clear spot around a highlighted view. */
public enum LightType {
    Rectangle, Circle, Oval
}
