// Stand-in for the video compressor module (com.braderia.videocompressor): see VideoCompressor.
package com.braderia.videocompressor

enum class CompressionQuality { LOW, MEDIUM, HIGH }
