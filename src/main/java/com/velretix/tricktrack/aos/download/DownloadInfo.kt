/*
 * Describes one download: its URL, target path, start time, progress, size and failure, and lets
 * it travel inside a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order. Equality and hashing look only at savePath, so sets and maps treat entries with the same
 * path as one download, whatever their URL or progress.
 */
package com.velretix.tricktrack.aos.download

import android.os.Parcel
import android.os.Parcelable

class DownloadInfo : Parcelable {
    var downloadUrl: String
    var savePath: String
    var startTime: Long

    /**
     * The constructor defaults this to -1, which sets a fresh entry apart from one that has
     * reached 0.
     */
    var percent: Int
    var size: Long
    /**
     * Sent through writeSerializable, which works because Throwable implements Serializable.
     */
    var exception: Throwable?

    constructor(
        downloadUrl: String,
        savePath: String = "",
        startTime: Long = 0L,
        percent: Int = -1,
        size: Long = 0L,
        exception: Throwable? = null
    ) {
        this.downloadUrl = downloadUrl
        this.savePath = savePath
        this.startTime = startTime
        this.percent = percent
        this.size = size
        this.exception = exception
    }

    /**
     * Write order is URL, path, start time, percent, size, exception, and createFromParcel reads
     * in exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadUrl)
        parcel.writeString(savePath)
        parcel.writeLong(startTime)
        parcel.writeInt(percent)
        parcel.writeLong(size)
        parcel.writeSerializable(exception)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Two entries are the same download when they share the save path
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes an instance of a subclass never equal a plain
        // DownloadInfo.
        if (other?.javaClass != javaClass) return false
        other as DownloadInfo
        if (savePath != other.savePath) return false
        return true
    }

    /**
     * Hashing savePath alone stays consistent with equals.
     */
    override fun hashCode(): Int {
        return savePath.hashCode()
    }

    override fun toString(): String {
        return "DownloadInfo(downloadUrl=$downloadUrl, savePath=$savePath, startTime=$startTime, percent=$percent, size=$size, exception=$exception)"
    }

    companion object CREATOR : Parcelable.Creator<DownloadInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadInfo {
            return DownloadInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as Throwable?
            )
        }

        override fun newArray(size: Int): Array<DownloadInfo?> {
            return arrayOfNulls(size)
        }
    }

}
