package com.welbevia.welbevia.core.homescreen.models

/**
 * Sealed, so a when expression over items can be exhaustive; adding a kind stops every such
 * expression compiling until it handles the new kind. parentPosition and itemType are fixed once
 * built, while id may be reassigned and may be null. flatItemIndex is open so a subclass can
 * override it, and it starts at -1 whenever no index is passed up.
 */
sealed class HomeScreenListItem(var id: String?,
                                val parentPosition: Int,
                                val itemType: String,
                                open var flatItemIndex: Int = -1) {

    /**
     * Most kinds forward all four values unchanged. Only Kind16, Kind21 and Kind41 differ, as
     * noted on each, so code reading flatItemIndex must allow for the -1 and 0 those set.
     */
    abstract class ListItemKind01(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind02(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind03(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind04(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind05(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind06(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind07(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind08(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind09(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind10(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind11(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind12(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind13(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind14(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind15(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /**
     * No flatItemIndex is taken, so it starts at -1. id defaults to null, but because it comes
     * before parameters without defaults, leaving it out means parentPosition and itemType must be
     * passed by name.
     */
    abstract class ListItemKind16(id: String? = null, parentPosition: Int, itemType: String) : HomeScreenListItem(id, parentPosition, itemType)
    abstract class ListItemKind17(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind18(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind19(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind20(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /**
     * The constructor is protected and takes no arguments, so a subclass cannot pass values up.
     * Every instance starts with a null id, parentPosition 0, an empty itemType and flatItemIndex
     * 0 rather than -1. Afterwards only id and flatItemIndex can change, since the other two are
     * val.
     */
    abstract class ListItemKind21 protected constructor() : HomeScreenListItem(null, 0, "", 0)
    abstract class ListItemKind22(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind23(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind24(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind25(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind26(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind27(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind28(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind29(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind30(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind31(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind32(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind33(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind34(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind35(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind36(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind37(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind38(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind39(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ListItemKind40(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /**
     * Like Kind16 it omits flatItemIndex, so that starts at -1, but here id has no default and
     * must always be passed.
     */
    abstract class ListItemKind41(id: String?, parentPosition: Int, itemType: String) : HomeScreenListItem(id, parentPosition, itemType)
    abstract class ListItemKind42(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
}
