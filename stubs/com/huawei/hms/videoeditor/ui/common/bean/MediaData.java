// Stand-in for the Huawei HMS Video Editor UI media item (com.huawei.hms.videoeditor.ui.common.bean.MediaData,
// Huawei repository only, not served): one picked image or video, parcelled between the picker, the app and the editor.
package com.huawei.hms.videoeditor.ui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaData implements Parcelable {
    private final String path;
    private final String uri;
    private final String mimeType;
    private final long duration;

    public MediaData(String path, String uri, String mimeType, long duration) {
        this.path = path;
        this.uri = uri;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    protected MediaData(Parcel in) {
        path = in.readString();
        uri = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
    }

    /** The file path, or the content uri when the media store gives no path. */
    public String getPath() {
        return path != null ? path : uri;
    }

    public String getUri() {
        return uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(uri);
        dest.writeString(mimeType);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };
}
