// Stand-in for AndroidAutoSize, which no registry here serves; written from the app's calls.
// It adapts nothing.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
