/*
 * An empty final class with no members.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders;

public final class EditableItemViewHolders {
}
