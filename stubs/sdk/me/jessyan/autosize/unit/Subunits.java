// Stand-in for AndroidAutoSize, which no registry here serves; written from the app's calls.
// It keeps the configuration only.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
