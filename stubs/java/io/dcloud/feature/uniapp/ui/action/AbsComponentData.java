package io.dcloud.feature.uniapp.ui.action;

/** Stand-in for the uni-app runtime's description of a component on a page: its name (tag). */
public class AbsComponentData {
    private final String name;

    public AbsComponentData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
