/*
 * Holds one size entry and, when built, derives from its two pixel values a column count capped at
 * 4, a row count capped at 2 and a rotation of 0 or 90, with a fixed margin of 15.
 */
package com.ixvofen.pelbeza.data.bean;

import androidx.annotation.NonNull;

/**
 * 规格
 */
public class Specification {

    @NonNull
    public int id;
    public String specificationName;
    public int specificationType;
    public int processing1;
    public int processing2;
    public int pixel1;
    public int pixel2;
    public int across;
    public int vertical;
    public int angle;
    public int margin;

    public Specification(int id, String specificationName, int specificationType, int processing1, int processing2, int pixel1, int pixel2) {
        super();
        this.id = id;
        this.specificationName = specificationName;
        this.specificationType = specificationType;
        this.processing1 = processing1;
        this.processing2 = processing2;
        this.pixel1 = pixel1;
        this.pixel2 = pixel2;

        // Integer division makes this true only when pixel2 is at most 575; for example pixel1 413
        // and pixel2 531 give across min(4,4)=4, vertical min(2,2)=2 and angle 0, otherwise the
        // two pixel values swap roles. A zero pixel value throws ArithmeticException.
        if (1150/pixel2 > 1){
            this.across = Math.min(1795/pixel1,4);
            this.vertical = Math.min(1180/pixel2,2);
            this.angle = 0;
        }else {
            this.across = Math.min(1795/pixel2,4);
            this.vertical = Math.min(1180/pixel1,2);
            this.angle = 90;
        }
        margin = 15;
    }
}
