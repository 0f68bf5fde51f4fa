// Stand-in for AndroidAutoSize, which no registry here serves; written from the app's calls.
// It adapts nothing; the subunit is kept for the app's property syntax.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean support) {
        return this;
    }

    public UnitsManager setSupportSP(boolean support) {
        return this;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        supportSubunits = subunits;
        return this;
    }
}
