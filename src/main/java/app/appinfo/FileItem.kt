/*
 * A mutable, serializable record of one file's path, numeric type, size, creation time and
 * selection flag.
 */
package app.appinfo

import java.io.Serializable

class FileItem :Serializable{
    
    var path: String = ""
    var pathType : Int = 0
    var fileSize: Long = 0
    var isSelect = false

    var createTime: Long = 0
    override fun toString(): String {
        return "FI(path='$path', pathType=$pathType, fileSize=$fileSize, isSelect=$isSelect, createTime='$createTime')"
    }
}
