package utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.os.Environment
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import plugin.UcLoggerPlugin

/**
 * ImageCompressor class compress the images on the path given and returns compressed image
 * The following properties mention the values with some tweaks:
 * 1) quality: the quality of the final image that will be generated, default to 90 but can be
 * modified
 * 2) maxWidth: It is the maxWidth to which an image should be resized, by default it is assigned
 * 1024.0f
 * 3) maxHeight: It is the height to which an image should be resized, by default it is assigned
 * 1024.0f
 */

object ImageCompressor {


  /**
   *This method will return the image of given path after compression
   *@param [filePath]: The filePath on which the compression has to be performed
   *@param [quality]: The value should not be greater than 100, other wise it may throw exception
   *@param [maxWidth]: The value of max width to which the image should be resized or cropped
   *@param [maxHeight]: The value of max height to which the image should be resized or cropped
   *@return [FILE]: The compressed file of new size, returns null if any error occurs
   */
  @JvmOverloads
  @JvmStatic
  fun compressImage(
    filePath: String,
    quality: Int = 90,
    maxWidth: Float = 1024.0f,
    maxHeight: Float = 1024.0f
  ): File? {

    var fileOutputStream: FileOutputStream? = null
    val previousImageSize = File(filePath).length()
    var scaledBitmap: Bitmap? = null
    val options: BitmapFactory.Options = BitmapFactory.Options()

    /*by setting this field as true, the actual bitmap pixels are not loaded in the memory.
    * Just the bounds are loaded. If you try the use the bitmap here, you will get null pointer exception since the bitmap is not created in the memory.
    We just need the height and width of the file
    * */
    options.inJustDecodeBounds = true
    // The result is ignored. With inJustDecodeBounds set, only outWidth and outHeight are filled.
    BitmapFactory.decodeFile(filePath, options)

    var actualHeight: Int = options.outHeight
    var actualWidth: Int = options.outWidth

    //aspect ratio of the source image; reused below for the applied scale factor
    var imgRatio: Float = actualWidth.toFloat() / actualHeight.toFloat()

    //aspect ratio of the maximum bounds
    val maxRatio: Float = maxWidth / maxHeight

    //width and height values are set maintaining the aspect ratio of the image
    if (actualHeight > maxHeight || actualWidth > maxWidth) {
      // Example with the defaults: 4000x3000 has ratio 1.33, which is above 1. imgRatio becomes
      // 1024/4000 = 0.256, giving 1024x768. Images already inside the bounds keep their size.
      when {
        imgRatio < maxRatio -> {
          // adjust width according to maxHeight
          imgRatio = maxHeight / actualHeight
          actualWidth = (imgRatio * actualWidth).toInt()
          actualHeight = maxHeight.toInt()
        }
        imgRatio > maxRatio -> {
          // adjust height according to maxWidth
          imgRatio = maxWidth / actualWidth
          actualHeight = (imgRatio * actualHeight).toInt()
          actualWidth = maxWidth.toInt()
        }
        else -> {
          actualHeight = maxHeight.toInt()
          actualWidth = maxWidth.toInt()
        }
      }
    }

    //this will set the calculated inSampleSize to the options
    options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)

    /*inJustDecodeBounds set to false to load the actual bitmap image in the memory that can be used
    * */
    options.inJustDecodeBounds = false

    // A full decode can exhaust memory. The failure is reported, and null is returned if the
    // report call returns.
    val bitmap = try {
      BitmapFactory.decodeFile(filePath, options)
    } catch (e: OutOfMemoryError) {
      UcLoggerPlugin.reportAndThrowExceptionWithWarning(
        "ImageCompressUtilsCustomer",
        "${e.printStackTrace()}previousImageSize: ${File(filePath).length()} filePath:$filePath +actualWidth: $actualWidth ,  actualHeight:$actualHeight , imgRatio: $imgRatio +options.outHeight:${options.outHeight} , options.outWidth:${options.outWidth}options:${Gson().toJson(options)}"
      )
      return null
    }

    //further we are constructing the new bitmap from the above computed values mentioned above
    try {
      scaledBitmap =
        Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
    } catch (exception: OutOfMemoryError) {
      UcLoggerPlugin.reportAndThrowExceptionWithWarning(
        "ImageCompressUtilsCustomer",
        "${exception.printStackTrace()}previousImageSize: ${File(filePath).length()} filePath:$filePath +actualWidth: $actualWidth ,  actualHeight:$actualHeight , imgRatio: $imgRatio +options.outHeight:${options.outHeight} , options.outWidth:${options.outWidth}options:${Gson().toJson(options)}"
      )
      return null
    } catch (exception: IllegalArgumentException) {
      UcLoggerPlugin.reportAndThrowExceptionWithWarning(
        "ImageCompressUtilsCustomer",
        "${exception.printStackTrace()}previousImageSize: ${File(filePath).length()} filePath:$filePath +actualWidth: $actualWidth ,  actualHeight:$actualHeight , imgRatio: $imgRatio +options.outHeight:${options.outHeight} , options.outWidth:${options.outWidth}options:${Gson().toJson(options)}"
      )
      return null
    }

    if (scaledBitmap == null) return null
    // After a full decode, outWidth and outHeight hold the sampled size. So this maps the decoded
    // bitmap onto the target, e.g. 1024/1000 = 1.024.
    val ratioX = actualWidth / options.outWidth.toFloat()
    val ratioY = actualHeight / options.outHeight.toFloat()
    val middleX = actualWidth / 2.0f
    val middleY = actualHeight / 2.0f

    val scaleMatrix = Matrix()
    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
    val canvas = Canvas(scaledBitmap)
    canvas.setMatrix(scaleMatrix)
    // The bitmap is centred on the canvas and then scaled about the centre, so it fills the target
    // exactly.
    canvas.drawBitmap(bitmap, middleX - bitmap.width / 2, middleY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

    //code to avoid image rotation

    try {
      val exif = ExifInterface(filePath)
      // A missing tag gives 0, meaning no rotation. EXIF values 3, 6 and 8 mean rotate 180, 90 and
      // 270. Mirrored values are left unrotated.
      val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
      val matrix = Matrix()
      when (orientation) {
        3 -> {
          matrix.postRotate(180f)
        }
        6 -> {
          matrix.postRotate(90f)
        }
        8 -> {
          matrix.postRotate(270f)
        }
      }
      // This always creates a new bitmap, even with an identity matrix. For 90 and 270 degrees the
      // width and height swap.
      scaledBitmap = Bitmap.createBitmap(
        scaledBitmap, 0, 0, scaledBitmap.width,
        scaledBitmap.height, matrix, true
      )
    } catch (e: IOException) {
      // If EXIF cannot be read, the unrotated bitmap is kept.
      e.printStackTrace()
    }

    val file = File(filePath)
    getOutputFilePath()
    var tempFile: File? = null
    try {
      // File.createTempFile needs a prefix of at least 3 characters. A short name like "ab"
      // becomes "ab-tmp".
      var name = file.name.substring(0, file.name.indexOf("."))
      if (name.length < 3) {
        name = "$name-tmp"
      }
      // The suffix runs from the first dot, e.g. "photo.1.jpg" gives ".1.jpg". The file goes to
      // the default temp directory and is always written as JPEG.
      tempFile = File.createTempFile(name, file.name.substring(file.name.indexOf(".")))
      if (tempFile == null) {
        return null
      }

      fileOutputStream = FileOutputStream(tempFile)
      scaledBitmap?.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
    } catch (e: FileNotFoundException) {
      e.printStackTrace()
    }
    val compressedImageSize = tempFile?.length()
    return tempFile
  }

  /**
   * Calculates the sample size with which the image is decoded close to the requested width and height.
   */

  fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
  ): Int {
    // Raw height and width of image
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {
      // Example: 3000/768 rounds to 4 and 4000/1024 rounds to 4. Rounding can give a sample that
      // is slightly too small or too large.
      val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
      val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
      // Choose the smaller ratio as inSampleSize value
      inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
    }

    // This offers some additional logic in case the image has a strange aspect ratio. For example, a panorama may have a much larger width than height. In these cases the total pixels might still end up being too large to fit into memory. So we need to extend the sample size calculation to also check if the resulting size is small enough to fit
    val totalPixels = (width * height).toFloat()

    /* Anything more than 2x the requested pixels we'll sample down further */
    val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()

    // Steps by 1, not by powers of two. It stops once the sampled pixels are at most twice the
    // requested area, e.g. 12,000,000/16 = 750,000 against a cap of 1,572,864.
    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
      inSampleSize++
    }

    return inSampleSize
  }

  /**
   *This method will provide the path of the storage where temporary file will be created
   */
  fun getOutputFilePath(): String {
    // Creates the folder under external storage if it is missing. Only the path is built; no file
    // is created.
    val mediaStorageDir = File(Environment.getExternalStorageDirectory().path, "MyFolder/Images")
    if (!mediaStorageDir.exists()) {
      mediaStorageDir.mkdirs()
    }
    return mediaStorageDir.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
  }

}
