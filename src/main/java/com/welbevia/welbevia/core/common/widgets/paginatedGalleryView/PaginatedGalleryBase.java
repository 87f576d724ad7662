/*
 * Empty abstract type used for PaginatedDataSource's galleryView constructor parameter.
 */
package com.welbevia.welbevia.core.common.widgets.paginatedGalleryView;

public abstract class PaginatedGalleryBase {
}
