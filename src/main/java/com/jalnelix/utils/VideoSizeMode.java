/*
 * Names five video size presets, each carrying a lowercase string that getValue returns and
 * fromInt maps back to the preset.
 */
package com.jalnelix.utils;

public enum VideoSizeMode {
    QCIF("qcif"),
    QVGA("qvga"),
    CIF("cif"),
    VGA("vga"),
    HD("hd");

    private String name;

    private VideoSizeMode(String name) {
        this.name = name;
    }

    /**
     * Matches the argument against each preset's value with exact, case-sensitive equals; null or
     * unknown text such as "HD" falls back to QVGA.
     */
    public static VideoSizeMode fromInt(String name){
        if(VideoSizeMode.QCIF.getValue().equals(name)){
            return VideoSizeMode.QCIF;
        }
        if(VideoSizeMode.QVGA.getValue().equals(name)){
            return VideoSizeMode.QVGA;
        }
        if(VideoSizeMode.CIF.getValue().equals(name)){
            return VideoSizeMode.CIF;
        }
        if(VideoSizeMode.VGA.getValue().equals(name)){
            return VideoSizeMode.VGA;
        }
        if(VideoSizeMode.HD.getValue().equals(name)){
            return VideoSizeMode.HD;
        }
        return VideoSizeMode.QVGA;
    }

    public String getValue(){
        return name;
    }

}
