// Stand-in for the resource class of Gerard Bradshaw's CollageView library (com.gerardbradshaw.collageview.R, JitPack only,
// not served): the layout icons the app shows, which live in the app's own resources.
package com.gerardbradshaw.collageview;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_collage_2_image_horizontal = com.ixvofen.pelbeza.R.drawable.ic_collage_2_image_horizontal;
        public static final int ic_collage_type_3image0 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_3image0;
        public static final int ic_collage_type_3image1 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_3image1;
        public static final int ic_collage_type_3image2 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_3image2;
        public static final int ic_collage_type_3image3 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_3image3;
        public static final int ic_collage_type_3image4 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_3image4;
        public static final int ic_collage_type_3image5 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_3image5;
        public static final int ic_collage_type_4image0 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_4image0;
        public static final int ic_collage_type_4image1 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_4image1;
        public static final int ic_collage_type_4image2 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_4image2;
        public static final int ic_collage_type_4image3 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_4image3;
        public static final int ic_collage_type_4image4 = com.ixvofen.pelbeza.R.drawable.ic_collage_type_4image4;
    }
}
