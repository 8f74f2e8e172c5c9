// Stand-in for PictureSelector's media item (com.luck.picture.lib.entity.LocalMedia, io.github.lucksiege:pictureselector,
// not served): the path of one picked picture (a file path, or a content uri where the media store gives no path).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
