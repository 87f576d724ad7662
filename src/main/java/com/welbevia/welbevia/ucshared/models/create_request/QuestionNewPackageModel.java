/*
 * Models a question whose answer is the set of packages a user puts in a shared cart, read from
 * JSON through Gson annotations and moved between Android components as Parcelables. The outer
 * model holds a MetaData, whose DataItem wraps a CartModel with string-keyed maps of sections,
 * items, catalogs and filters; CartModel turns section keys into lists of item models.
 * getCartItems reads the app-wide CartRepository singleton and matches each entry to the cart
 * definition's item models. validateAnswer checks that list and, on success,
 * MetaData.updatePackages turns it into PackageModel entries. In every class, the Parcel
 * constructor must read fields in the same order that writeToParcel writes them.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.R;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.PackageItemCart;
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Question whose answer comes from the shared cart; its only own state is metaData, which carries
 * both the server cart definition and the package list built from the cart.
 */
public class QuestionNewPackageModel extends QuestionBaseModel {

  @SerializedName("meta_data")
  @Expose
  private MetaData metaData;

  /**
   * Constructor initialising objects from parcel.
   *
   * @param in parcel containing data.
   */
  public QuestionNewPackageModel(Parcel in) {
    // The base class fields come first in the parcel, so metaData must be read after super,
    // mirroring writeToParcel, which writes super's fields and then metaData.
    super(in);
    metaData = in.readParcelable(MetaData.class.getClassLoader());
  }

  /**
   * Follows metaData, then data, cart and the items map, and returns false at the first null link
   * instead of throwing; true only when the key is present in the items dictionary.
   */
  public boolean hasItem(String key) {
    return getMetaData() != null &&
        getMetaData().getData() != null &&
        getMetaData().getData().getCart() != null &&
        getMetaData().getData().getCart().getItemsDictionary() != null &&
        getMetaData().getData().getCart().getItemsDictionary().containsKey(key);
  }

  /**
   * Delegates to MetaData, which creates an empty PackageItemCart on first use; metaData itself
   * must already be set.
   */
  public PackageItemCart getPackageItemCart() {
    return getMetaData().getPackageItemCart();
  }

  public MetaData getMetaData() {
    return metaData;
  }

  /**
   * Applies the selection encoded in key to the cart item's model, either as bottom-sheet variants
   * or as filter catalog lists. Returns false only in the filter branch, when a parsed filter or
   * catalog id is not in the cart's maps; in every other case, including a key that parses to null
   * or to the current state, it returns true. A real change replaces the list and marks the item
   * selected.
   */
  public boolean updatePackageFilters(PackageCartItem packageCartItem, String key) {

    if (packageCartItem.getPackageItemModel().hasBottomSheetVariants()) {
      List<NewPackageItemModel.VariantUiInfo> bsVariantInfo = packageCartItem.getPackageItemModel()
          .parseVariantUiInfos(key);
      // The variant list is only replaced when both the parsed list and the item's current list
      // are non-null.
      if (bsVariantInfo != null &&
          packageCartItem.getPackageItemModel().getTapAction() != null
          && packageCartItem.getPackageItemModel().getTapAction().getData().getBottomSheetInfo().getData().getVariantUiInfos() != null) {
        // An equal list means the key already describes the current state, so the method returns
        // without touching the selected flag.
        if(packageCartItem.getPackageItemModel().getTapAction().getData().getBottomSheetInfo().getData().getVariantUiInfos().equals(bsVariantInfo))
          return true;
        packageCartItem.getPackageItemModel().getTapAction().getData().getBottomSheetInfo().getData().setVariantUiInfos(bsVariantInfo);
        packageCartItem.getPackageItemModel().setSelected(true);
      }
    } else {
      List<NewPackageItemModel.FilterCatalogList> filterCatalogList = packageCartItem.getPackageItemModel()
          .parseFilterCatalogList(key);
      // As with variants, nothing changes unless both the parsed and the current filter lists are
      // non-null.
      if (filterCatalogList != null && packageCartItem.getPackageItemModel().getFilterCatalogList() != null) {
        if (packageCartItem.getPackageItemModel().getFilterCatalogList().equals(filterCatalogList)) return true;
        // Every filter id and every catalog id in the parsed list must exist in the cart, and the
        // check runs before any write, so a failure leaves the model untouched. Example: filter
        // "f1" with catalogs "c1" and "c2", where the catalog map lacks "c2", returns false and
        // keeps the old list.
        for (NewPackageItemModel.FilterCatalogList catalogList : filterCatalogList) {
          // These static accessors read the fields directly, so metaData, its data and its cart
          // must be non-null here.
          if (CartModel.getFilters(DataItem.getCart(MetaData.getData(metaData))).get(catalogList.filterId) == null) {
            return false;
          }
          for (CatalogIds catalogIds : catalogList.catalogs) {
            // Catalogs are looked up by their string form from getIdString, not by the CatalogIds
            // object.
            if (CartModel.getCatalogMap(DataItem.getCart(MetaData.getData(metaData))).get(catalogIds.getIdString()) == null) {
              return false;
            }
          }
        }
        packageCartItem.getPackageItemModel().setFilterCatalogList(filterCatalogList);
        packageCartItem.getPackageItemModel().setSelected(true);
      }
      // Also reached when parsing yields null, so an unparseable key counts as success.
      return true;
    }
    return true;
  }

  /**
   * This question type contributes no answer tags.
   */
  @Override
  public String getAnswerTags() {
    return null;
  }

  /**
   * Builds the answer list in the repository's order. Cart entries with a non-empty bundle id are
   * used as they are. Other entries are replaced by the cart definition's model with the same id,
   * and that model receives the entry's item configuration, such as the selected quantity, so the
   * dictionary's shared model is changed by this call. Entries whose id is not in the items
   * dictionary are dropped.
   */
  public ArrayList<NewPackageItemModel> getCartItems() {
    ArrayList<NewPackageItemModel> packageModelList = new ArrayList<>();
    for(PackageCartItem packageItem : CartRepository.Companion.getInstance().getCartItems()) {
      // TextUtils.isEmpty treats null and "" alike, so both take the dictionary route.
      if (!TextUtils.isEmpty(packageItem.getPackageItemModel().getBundleId())) {
        packageModelList.add(packageItem.getPackageItemModel());
      } else {
        // The lookup key is the cart entry's id(); metaData, data and cart must be non-null on
        // this path.
        NewPackageItemModel itemModel = getMetaData().getData().getCart().getItemsDictionary().get(packageItem.id());
        if (itemModel != null) {
          if (packageItem.getPackageItemModel() != null) {
            itemModel.setItemConfiguration(packageItem.getPackageItemModel().getItemConfiguration());
          }
          packageModelList.add(itemModel);
        }
      }
    }
    return packageModelList;
  }

  /**
   * True only when the last built package list is non-empty, for example after validateAnswer
   * rebuilt it from a non-empty cart.
   */
  @Override
  public boolean shouldAddToCraObject() {
    return MetaData.getPackages(metaData).size() > 0 ;
  }

  /**
   * Tries four cases in order. A required question with an empty cart is invalid and clears
   * packages. If the repository disables the minimum-amount check, the answer is valid and
   * packages are rebuilt. If minItems exceeds minPrice, the answer is invalid and packages stay
   * unchanged. Otherwise it is valid and rebuilt. getCartItems runs first in every case, so item
   * configurations are copied even when validation fails.
   */
  @Override
  public QuestionValidationModel validateAnswer(int minItems, float minPrice, String formattedValue) {
    QuestionValidationModel validationModel = new QuestionValidationModel();
    //get list of all packages.
    ArrayList<NewPackageItemModel> packageModelList = getCartItems();
    if (isRequired() && packageModelList.size() == 0) {
      validationModel.setValid(false);
      validationModel.setErrorMessage(UcSharedApplication.appContext.getString(R.string.to_proceed_select_atleast_one_package));
      // Empties the existing list in place, so shouldAddToCraObject turns false right away.
      if (MetaData.getPackages(metaData) != null) MetaData.getPackages(metaData).clear();
    } else if(isRequired() && CartRepository.Companion.getInstance().isMinAmountCheckDisabled()){
      validationModel.setValid(true);
      metaData.updatePackages(packageModelList);
    } else if (isRequired() && minItems > minPrice) {
      validationModel.setValid(false);
      validationModel.setErrorMessage(UcSharedApplication.appContext.getString(R.string.to_proceed_ensure_min_amount_is) +
          CodeUtil.getFormattedPriceValue(String.valueOf(minItems), formattedValue));
    } else {
      validationModel.setValid(true);
      metaData.updatePackages(packageModelList);
    }
    return validationModel;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The base class writes its fields first; the Parcel constructor reads them back in the same
    // order.
    super.writeToParcel(dest, flags);
    dest.writeParcelable(metaData, flags);
  }

  /**
   * Holds the question type, the cart definition, the answer package list and a PackageItemCart
   * created on demand; updatePackages replaces the package list as a whole rather than editing it.
   */
  public static class MetaData implements Parcelable {

    @SerializedName("type")
    private String questionType;

    @SerializedName("data")
    private DataItem data;

    @SerializedName("items")
    @Expose
    private ArrayList<PackageModel> packages;

    /**
     * Has no JSON annotations; it is created by getPackageItemCart and saved with the parcel.
     */
    public PackageItemCart packageItemCart;

    /**
     * The read order matches writeToParcel: type, data, packages, then packageItemCart.
     */
    public MetaData(Parcel in) {
      questionType = in.readString();
      data = in.readParcelable(DataItem.class.getClassLoader());
      packages = in.createTypedArrayList(PackageModel.CREATOR);
      packageItemCart = in.readParcelable(PackageItemCart.class.getClassLoader());
    }

    /**
     * Static accessors that read the field directly; the argument must be non-null. getPackages
     * returns a raw ArrayList, so callers get untyped elements.
     */
    public static DataItem getData(MetaData metaData) {
      return metaData.data;
    }

    public static ArrayList getPackages(MetaData metaData) {
      return metaData.packages;
    }

    public PackageItemCart getPackageItemCart() {
      if (packageItemCart == null) packageItemCart = new PackageItemCart();
      return packageItemCart;
    }

    public DataItem getData() {
      return data;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Makes one PackageModel per item model, in input order. Catalog ids are chosen by precedence:
     * bottom-sheet variants override filter catalog lists, which override selected catalog ids,
     * and each later source clears the list first. Price is the effective price alone for
     * staggered items and the effective price times the selected quantity otherwise. Example:
     * price 200 and quantity 3 give 600, or 200 if staggered.
     */
    public ArrayList<PackageModel> buildPackages(ArrayList<NewPackageItemModel> itemModels) {
      ArrayList<PackageModel> packages = new ArrayList<>();
      for (NewPackageItemModel itemModel : itemModels) {
        ArrayList<CatalogIds> catalogIds = new ArrayList<>();
        if (itemModel.getSelectedCatalogIds() != null)
          catalogIds.addAll(itemModel.getSelectedCatalogIds());

        // A non-empty filter list whose catalogs are all empty still clears the list, so the
        // package is sent with no catalog ids.
        if (itemModel.getFilterCatalogList() != null && !itemModel.getFilterCatalogList().isEmpty()) {
          catalogIds.clear();
          for (NewPackageItemModel.FilterCatalogList catalogList : itemModel.getFilterCatalogList()) {
            if (catalogList.getCatalogs() != null && !catalogList.getCatalogs().isEmpty())
              catalogIds.addAll(catalogList.getCatalogs());
          }
        }

        // Variants with quantity 0 are left out. Example: variants A (qty 2) and B (qty 0) yield a
        // single entry for A with quantity 2.
        if (itemModel.hasBottomSheetVariants()) {
          catalogIds.clear();
          for (NewPackageItemModel.VariantUiInfo variantUiInfo : itemModel.getTapAction().getData().getBottomSheetInfo().getData().getVariantUiInfos()) {
            if (variantUiInfo.getQuantity() > 0) {
              catalogIds.add(new CatalogIds(variantUiInfo.getId(), variantUiInfo.getQuantity(), null));
            }
          }
        }
        // Each item model must have an item configuration and a price; the lists are new, so the
        // returned packages share no list with the input models.
        PackageModel packageData = new PackageModel(itemModel.getItemKey(), itemModel.getItemConfiguration().getSelectedQuantity(),
            catalogIds, itemModel.getCarePackagePlanId(), itemModel.getBundleId(),
            isStaggeredItem(itemModel) ? itemModel.getPrice().getEffectivePrice() : (itemModel.getPrice().getEffectivePrice() * itemModel.getItemConfiguration().getSelectedQuantity()), itemModel.getTags());


        packages.add(packageData);
      }
      return packages;
    }

    /**
     * Replaces packages with a freshly built list and reports whether it is non-empty; an empty
     * input gives an empty list and false.
     */
    public boolean updatePackages(ArrayList<NewPackageItemModel> packageModelList) {
      packages = buildPackages(packageModelList);
      return packages.size() > 0;
    }

    /**
     * True only when the cart's pricing strategy is STAGGERED and its package entries include this
     * model's item key; a null strategy gives false. data and its cart must be non-null.
     */
    public boolean isStaggeredItem(NewPackageItemModel newPackageItemModel) {
      PricingStrategyModel pricingStrategy = getData().getCart().getPricingStrategy();
      if (pricingStrategy != null && pricingStrategy.getType() == PricingStrategyType.STAGGERED) {
        for (PricingStrategyPackages pricingStrategyPackages : pricingStrategy.getData().getPackages()) {
          if (newPackageItemModel.getItemKey().equals(pricingStrategyPackages.getItemKey()))
            return true;
        }
      }
      return false;
    }

    public static final Parcelable.Creator<MetaData> CREATOR = new Parcelable.Creator<MetaData>() {
      public MetaData createFromParcel(Parcel in) {
        return new MetaData(in);
      }

      public MetaData[] newArray(int size) {
        return new MetaData[size];
      }
    };

    /**
     * Write order: type, data, packages, packageItemCart, mirrored by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(questionType);
      dest.writeParcelable(data, flags);
      dest.writeTypedList(packages);
      dest.writeParcelable(packageItemCart, flags);
    }
  }

  /**
   * One cart section: item keys from the server, optional redeemable bundles with an insertion
   * order, and two runtime lists. selectedItems is cleared and refilled by CartModel each time
   * getSection or getPackageSections runs; itemKeyGroups is filled by callers.
   */
  public static class SectionItemModel implements Parcelable {

    @SerializedName("section_key")
    private String sectionKey;

    @SerializedName("section_type")
    private String sectionType;

    @SerializedName("image_url")
    private PhotoEntity headerImage;

    @SerializedName("title")
    private TitleModel title;

    @SerializedName("description")
    private DescriptionModel description;

    @SerializedName("items")
    private ArrayList<String> itemKeys;

    /**
     * Bundle item models keyed by id; they are reached only through insertion-order entries of
     * type "redeemable_bundle".
     */
    @SerializedName("redeemable_bundle_items")
    private HashMap<String, NewPackageItemModel> redeemableBundleItems;

    /**
     * Ordered (type, id) entries that addInsertionOrderItems follows to fill selectedItems.
     */
    @SerializedName("insertion_order")
    private ArrayList<SectionItemInsertionOrder> sectionItemInsertionOrders;

    @SerializedName("is_prioritised")
    private boolean isPrioritised;

    /**
     * Raw value from JSON; getMaxSelectableItems maps zero or negative values to 1.
     */
    @SerializedName("max_selectable_items")
    private int maxSelectableItemCount;

    /**
     * Created on demand by getOrCreateSelectedItems and saved with the parcel.
     */
    public ArrayList<NewPackageItemModel> selectedItems;
    /**
     * Not written to the parcel, so it is null after unparceling until getItemKeyGroups or
     * setItemKeyGroups sets it; addItemKeyGroup and removeLastItemKeyGroup use the field directly
     * and need one of those called first.
     */
    public ArrayList<ArrayList<String>> itemKeyGroups;

    /**
     * maxSelectableItemCount is read last, after selectedItems, because writeToParcel writes it
     * last; the order of field declarations does not matter here.
     */
    public SectionItemModel(Parcel in) {
      sectionKey = in.readString();
      sectionType = in.readString();
      headerImage = in.readParcelable(PhotoEntity.class.getClassLoader());
      title = in.readParcelable(TitleModel.class.getClassLoader());
      description = in.readParcelable(DescriptionModel.class.getClassLoader());
      itemKeys = in.createStringArrayList();
      // Paired with writeMap; the NewPackageItemModel class loader lets the map's values be
      // rebuilt.
      redeemableBundleItems = in.readHashMap(NewPackageItemModel.class.getClassLoader());
      sectionItemInsertionOrders = in.createTypedArrayList(SectionItemInsertionOrder.CREATOR);
      isPrioritised = in.readByte() != 0;
      selectedItems = in.createTypedArrayList(NewPackageItemModel.CREATOR);
      maxSelectableItemCount = in.readInt();
    }

    /**
     * Appends without checking for duplicates; the same model added twice shows up twice.
     */
    public void addItem(NewPackageItemModel item) {
      getOrCreateSelectedItems().add(item);
    }

    public void addItemKeyGroup(ArrayList<String> itemKeyGroup) {
      itemKeyGroups.add(itemKeyGroup);
    }

    public DescriptionModel getDescription() {
      return description;
    }

    public PhotoEntity getHeaderImage() {
      return headerImage;
    }

    public ArrayList<String> getItemKeys() {
      return itemKeys;
    }

    public ArrayList<NewPackageItemModel> getSelectedItems() {
      return getOrCreateSelectedItems();
    }

    /**
     * Example: 0 gives 1 and 3 gives 3, so at least one item is always selectable.
     */
    public int getMaxSelectableItems() {
      return maxSelectableItemCount > 0 ? maxSelectableItemCount : 1;
    }

    public String getSectionKey() {
      return sectionKey;
    }

    public String getSectionType() {
      return sectionType;
    }

    public ArrayList<ArrayList<String>> getItemKeyGroups() {
      if (itemKeyGroups == null) itemKeyGroups = new ArrayList<>();
      return itemKeyGroups;
    }

    /**
     * Clears the same list object, so any reference held elsewhere also sees it emptied.
     */
    public final void clearSelectedItems() {
      getSelectedItems().clear();
    }

    /**
     * Removes the most recent group and does nothing when there are no groups.
     */
    public void removeLastItemKeyGroup() {
      int lastPosition = itemKeyGroups.size() - 1;
      if (lastPosition >= 0)
        itemKeyGroups.remove(itemKeyGroups.size() - 1);
    }

    /**
     * The single place that creates selectedItems, so getSelectedItems and addItem never see null.
     */
    public final ArrayList<NewPackageItemModel> getOrCreateSelectedItems() {
      if(selectedItems == null)
        selectedItems = new ArrayList<>();
      return selectedItems;
    }

    public TitleModel getTitle() {
      return title;
    }


    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(sectionKey);
      dest.writeString(sectionType);
      dest.writeParcelable(headerImage, flags);
      dest.writeParcelable(title, flags);
      dest.writeParcelable(description, flags);
      dest.writeStringList(itemKeys);
      dest.writeMap(redeemableBundleItems);
      dest.writeTypedList(sectionItemInsertionOrders);
      // The boolean is stored as one byte, 1 or 0, and read back as non-zero.
      dest.writeByte((byte) (isPrioritised ? 1 : 0));
      dest.writeTypedList(selectedItems);
      dest.writeInt(maxSelectableItemCount);
    }

    public static final Creator<SectionItemModel> CREATOR = new Creator<SectionItemModel>() {
      @Override
      public SectionItemModel createFromParcel(Parcel in) {
        return new SectionItemModel(in);
      }

      @Override
      public SectionItemModel[] newArray(int size) {
        return new SectionItemModel[size];
      }
    };

    /**
     * Replaces the whole list; setting null makes getItemKeyGroups create a new empty list on its
     * next call.
     */
    public void setItemKeyGroups(ArrayList<ArrayList<String>> itemKeyGroups){
      this.itemKeyGroups = itemKeyGroups;
  }

    /**
     * Static accessors return raw types, so callers such as addInsertionOrderItems cast the
     * values.
     */
    public static HashMap getRedeemableBundleItems(SectionItemModel sectionItemModel) {
      return sectionItemModel.redeemableBundleItems;
    }

    public static ArrayList getInsertionOrders(SectionItemModel sectionItemModel) {
      return sectionItemModel.sectionItemInsertionOrders;
    }

    public static ArrayList getItemKeys(SectionItemModel sectionItemModel) {
      return sectionItemModel.itemKeys;
    }

    public static void clearItems(SectionItemModel itemModel) {
      itemModel.clearSelectedItems();
    }

    public static String getSectionKey(SectionItemModel sectionItemModel) {
      return sectionItemModel.sectionKey;
    }

    public static TitleModel getTitle(SectionItemModel sectionItemModel) {
      return sectionItemModel.title;
    }
  }

  public static class PackageModel implements Parcelable {

    @Expose
    @SerializedName("item_key")
    private String itemKey;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("catalog_list")
    private List<CatalogIds> catalogIds;

    @Expose
    @SerializedName("plan_id")
    private String planId;

    @Expose
    @SerializedName("bundle_id")
    private String bundleId;

    @Expose
    @SerializedName("price")
    private int price;

    @Expose
    @SerializedName("tags")
    private List<String> tags;

    /**
     * The shorter constructors leave catalogIds and tags null and price at 0; buildPackages uses
     * the full one.
     */
    public PackageModel(String itemKey, int quantity, String planId, String bundleId) {
      this.itemKey = itemKey;
      this.quantity = quantity;
      this.planId = planId;
      this.bundleId = bundleId;
    }


    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Write order matches the Parcel constructor: key, quantity, catalogs, plan, bundle, price,
      // tags.
      dest.writeString(itemKey);
      dest.writeInt(quantity);
      dest.writeTypedList(catalogIds);
      dest.writeString(planId);
      dest.writeString(bundleId);
      dest.writeInt(price);
      dest.writeStringList(tags);
    }

    public PackageModel(String itemKey, int quantity, List<CatalogIds> catalogIds, String planId, String bundleId) {
      this.itemKey = itemKey;
      this.quantity = quantity;
      this.catalogIds = catalogIds;
      this.planId = planId;
      this.bundleId = bundleId;
    }

    public PackageModel(String itemKey, int quantity, List<CatalogIds> catalogIds, String planId, String bundleId, int price, List<String> tags) {
      this.itemKey = itemKey;
      this.quantity = quantity;
      this.catalogIds = catalogIds;
      this.planId = planId;
      this.bundleId = bundleId;
      this.price = price;
      this.tags = tags;
    }

    public PackageModel(Parcel in) {
      itemKey = in.readString();
      quantity = in.readInt();
      catalogIds = in.createTypedArrayList(CatalogIds.CREATOR);
      planId = in.readString();
      bundleId = in.readString();
      price = in.readInt();
      tags = in.createStringArrayList();
    }

    public static final Creator<PackageModel> CREATOR = new Creator<PackageModel>() {
      @Override
      public PackageModel createFromParcel(Parcel in) {
        return new PackageModel(in);
      }

      @Override
      public PackageModel[] newArray(int size) {
        return new PackageModel[size];
      }
    };
  }

  /**
   * The server's cart definition. Sections, items, catalogs, domains, filter groupings, filters
   * and variants are string-keyed LinkedHashMaps, which iterate in insertion order.
   * packageSectionKeys and navigationSectionsKeys give the display order of sections. getSection
   * and getPackageSections resolve a section's keys into item models and store them in the
   * section.
   */
  public static class CartModel implements Parcelable {

    @SerializedName("config")
    private ConfigModel configuration;

    @SerializedName("sections")
    private LinkedHashMap<String, SectionItemModel> sectionsDictionary = new LinkedHashMap<>();

    @SerializedName("estimated_price_text")
    private String estimatedPriceText;

    @SerializedName("price_disclaimer_text")
    private String estimatedPriceDisclaimerText;


    @SerializedName("items")
    private LinkedHashMap<String, NewPackageItemModel> itemsDictionary = new LinkedHashMap<>();

    @SerializedName("catalogs")
    private LinkedHashMap<String, CatalogData> catalogMap = new LinkedHashMap<>();

    @SerializedName("domains")
    private LinkedHashMap<String, Domain> domainMap = new LinkedHashMap<>();

    @SerializedName("filter_groupings")
    private LinkedHashMap<String, FilterGroup> filterGroup = new LinkedHashMap<>();

    @SerializedName("filters")
    private LinkedHashMap<String, Filter> filters = new LinkedHashMap<>();

    @SerializedName("variants")
    private LinkedHashMap<String, Variant> variants = new LinkedHashMap<>();

    public LinkedHashMap<String, Variant> getVariants() {
      return variants;
    }

    public LinkedHashMap<String, CatalogData> getCatalogMap() {
      return catalogMap;
    }

    @SerializedName("templates")
    private ArrayList<TemplateItemModel> templates;

    @SerializedName("navigation_sections")
    private ArrayList<String> navigationSectionsKeys;

    @SerializedName("package_sections")
    private ArrayList<String> packageSectionKeys;

    /**
     * Defaults to true when the field initialiser runs, as it does in the Parcel constructor.
     */
    @SerializedName("is_addons_enabled")
    private boolean isAddonsEnabled = true;

    @SerializedName("pricing_strategy")
    @Nullable
    private PricingStrategyModel pricingStrategy;

    public LinkedHashMap<String, Domain> getDomainMap() {
      return domainMap;
    }

    public boolean isAddonsEnabled() {
      return isAddonsEnabled;
    }

    public ConfigModel getConfiguration() {
      return configuration;
    }

    public LinkedHashMap<String, FilterGroup> getFilterGroups() {
      return filterGroup;
    }

    public LinkedHashMap<String, Filter> getFilters() {
      return filters;
    }

    public String getEstimatedPriceText() {
      return estimatedPriceText;
    }

    public String getEstimatedPriceDisclaimerText() {
      return estimatedPriceDisclaimerText;
    }

    /**
     * Returns null when the key is absent or there are no sections. Otherwise it clears the
     * section's selected items and rebuilds them. If there are no insertion orders but there are
     * redeemable bundles, addInsertionOrderItems does the filling. Otherwise each item key found
     * in itemsDictionary is tagged with pricingStrategyType and added in key order, and keys with
     * no item are skipped.
     */
    @Nullable
    public SectionItemModel getSection(String sectionKey, String pricingStrategyType) {
      if (sectionsDictionary != null && sectionsDictionary.size() > 0 && sectionsDictionary.containsKey(sectionKey)) {
        SectionItemModel sectionItemModel = sectionsDictionary.get(sectionKey);
        SectionItemModel.clearItems(sectionItemModel);
        if (!CodeUtil.isArrayNotEmpty(SectionItemModel.getInsertionOrders(sectionItemModel))
            && SectionItemModel.getRedeemableBundleItems(sectionItemModel) != null
            && SectionItemModel.getRedeemableBundleItems(sectionItemModel).size() > 0) {
          addInsertionOrderItems(sectionItemModel);
        } else {
          for (String key : sectionItemModel.getItemKeys()) {
            if (itemsDictionary.containsKey(key)) {
              // setSelectedKey changes the shared model in itemsDictionary, so every section that
              // lists this item sees the new key.
              itemsDictionary.get(key).setSelectedKey(pricingStrategyType);
              sectionItemModel.addItem(itemsDictionary.get(key));
            }
          }
        }
        return sectionItemModel;
      }
      return null;
    }

    /**
     * Searches sections in map order and uses the first one that lists the key, wrapping the item
     * with that section's title and key. Returns null if no section lists it; the wrapped model is
     * null if a section lists a key that has no item.
     */
    public PackageCartItem findCartItem(String itemKey) {
      if (sectionsDictionary != null && sectionsDictionary.size() > 0) {
        for (SectionItemModel sectionItemModel : sectionsDictionary.values()) {
          if (SectionItemModel.getItemKeys(sectionItemModel).contains(itemKey)) {
            return new PackageCartItem(TitleModel.getValue(SectionItemModel.getTitle(sectionItemModel)),
                itemsDictionary.get(itemKey), SectionItemModel.getSectionKey(sectionItemModel), false);
          }
        }
      }
      return null;
    }

    /**
     * Returns the live map, so changes made through it alter the cart itself.
     */
    public HashMap<String, NewPackageItemModel> getItemsDictionary() {
      return itemsDictionary;
    }

    /**
     * Walks packageSectionKeys in their own order and skips keys with no section. A section with
     * insertion orders and redeemable bundles is filled through addInsertionOrderItems and is
     * always included. Any other section is rebuilt from its keys and included only if one
     * resolves. Example: section "a" lists x and y with only x known, so it is kept as [x];
     * section "b" lists only a missing z, so it is dropped.
     */
    public ArrayList<SectionItemModel> getPackageSections() {
      ArrayList<SectionItemModel> packageSections = new ArrayList<>();
      if (sectionsDictionary != null && sectionsDictionary.size() > 0) {
        if (packageSectionKeys != null && packageSectionKeys.size() > 0) {
          for (String packageSectionKey : packageSectionKeys) {
            if (sectionsDictionary.containsKey(packageSectionKey)) {
              SectionItemModel sectionItemModel = sectionsDictionary.get(packageSectionKey);
              if (sectionItemModel != null
                  && CodeUtil.isArrayNotEmpty(SectionItemModel.getInsertionOrders(sectionItemModel))
                  && SectionItemModel.getRedeemableBundleItems(sectionItemModel) != null
                  && SectionItemModel.getRedeemableBundleItems(sectionItemModel).size() > 0) {
                SectionItemModel.clearItems(sectionItemModel);
                addInsertionOrderItems(sectionItemModel);
                packageSections.add(sectionItemModel);
              } else if (itemsDictionary != null && itemsDictionary.size() > 0) {
                SectionItemModel.clearItems(sectionItemModel);
                for (String key : sectionItemModel.getItemKeys()) {
                  if (itemsDictionary.containsKey(key)) {
                    sectionItemModel.addItem(itemsDictionary.get(key));
                  }
                }
                if (sectionItemModel.getSelectedItems() != null && sectionItemModel.getSelectedItems().size() > 0) {
                  packageSections.add(sectionItemModel);
                }
              }
            }
          }
        }
      }
      return packageSections;
    }

    /**
     * Follows the insertion order: "package" ids resolve against the cart's itemsDictionary and
     * "redeemable_bundle" ids against the section's bundle map. Unknown types and missing ids are
     * skipped, and each entry's type must be non-null because a String switch throws on null.
     * Items are appended, so callers clear first. Example: package p1, bundle b1, package p9 with
     * p9 missing gives [p1, b1].
     */
    public final void addInsertionOrderItems(SectionItemModel sectionItemModel) {
      // The cast is needed because getInsertionOrders returns a raw ArrayList.
      for (SectionItemInsertionOrder insertionOrder : (ArrayList<SectionItemInsertionOrder>) SectionItemModel.getInsertionOrders(sectionItemModel)) {
        switch (insertionOrder.type) {
          case "package":
            if (itemsDictionary.containsKey(insertionOrder.id)) {
              sectionItemModel.addItem(itemsDictionary.get(insertionOrder.id));
            }
            break;
          case "redeemable_bundle":
            if(SectionItemModel.getRedeemableBundleItems(sectionItemModel).containsKey(insertionOrder.id)) {
              sectionItemModel.addItem((NewPackageItemModel) SectionItemModel.getRedeemableBundleItems(sectionItemModel).get(insertionOrder.id));
            }
            break;
        }
      }
    }

    public ArrayList<String> getNavigationSectionKeys() {
      return navigationSectionsKeys;
    }

    public ArrayList<String> getPackageSectionKeys() {
      return packageSectionKeys;
    }

    @Nullable
    public PricingStrategyModel getPricingStrategy() {
      return pricingStrategy;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Only configuration, templates and the two key lists go into the parcel. After unparceling,
     * the maps are the empty maps from their initialisers, pricingStrategy is null and
     * isAddonsEnabled is true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(configuration, flags);
      dest.writeTypedList(templates);
      dest.writeStringList(navigationSectionsKeys);
      dest.writeStringList(packageSectionKeys);
    }

    /**
     * Reads the four parcelled fields in the order writeToParcel wrote them.
     */
    public CartModel(Parcel in) {
      configuration = in.readParcelable(ConfigModel.class.getClassLoader());
      templates = in.createTypedArrayList(TemplateItemModel.CREATOR);
      navigationSectionsKeys = in.createStringArrayList();
      packageSectionKeys = in.createStringArrayList();
    }

    public static final Creator<CartModel> CREATOR = new Creator<CartModel>() {
      @Override
      public CartModel createFromParcel(Parcel in) {
        return new CartModel(in);
      }

      @Override
      public CartModel[] newArray(int size) {
        return new CartModel[size];
      }
    };

    /**
     * Raw-typed static accessors used by updatePackageFilters to check filter and catalog ids.
     */
    public static LinkedHashMap getCatalogMap(CartModel cartModel) {
      return cartModel.catalogMap;
    }

    public static LinkedHashMap getFilters(CartModel cartModel) {
      return cartModel.filters;
    }
  }

  /**
   * One entry of a section's insertion order. The fields are package-private so
   * addInsertionOrderItems can read type and id directly; that method handles only the "package"
   * and "redeemable_bundle" types.
   */
  public static class SectionItemInsertionOrder implements Parcelable {

    @SerializedName("type")
    String type;

    @SerializedName("id")
    String id;

    public SectionItemInsertionOrder(Parcel in) {
      type = in.readString();
      id = in.readString();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(type);
      dest.writeString(id);
    }

    public static final Creator<SectionItemInsertionOrder> CREATOR = new Creator<SectionItemInsertionOrder>() {
      @Override
      public SectionItemInsertionOrder createFromParcel(Parcel in) {
        return new SectionItemInsertionOrder(in);
      }

      @Override
      public SectionItemInsertionOrder[] newArray(int size) {
        return new SectionItemInsertionOrder[size];
      }
    };
  }

  /**
   * The pricing type and its configuration. Both go into the parcel with writeSerializable rather
   * than as Parcelables, and the Parcel constructor casts them back.
   */
  public static class PricingModel implements Parcelable {

    @SerializedName("type")
    private PricingStrategy strategy;

    @SerializedName("config")
    private PricingConfigModel pricingConfigModel;

    public PricingModel(Parcel in) {
      strategy = (PricingStrategy) in.readSerializable();
      pricingConfigModel = (PricingConfigModel) in.readSerializable();
    }

    public static final Creator<PricingModel> CREATOR = new Creator<PricingModel>() {
      @Override
      public PricingModel createFromParcel(Parcel in) {
        return new PricingModel(in);
      }

      @Override
      public PricingModel[] newArray(int size) {
        return new PricingModel[size];
      }
    };

    public PricingStrategy getStrategy() {
      return strategy;
    }

    public PricingConfigModel getPricingConfig() {
      return pricingConfigModel;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeSerializable(strategy);
      dest.writeSerializable(pricingConfigModel);
    }
  }

  /**
   * A nudge flag with its text; the flag is stored in the parcel as one byte.
   */
  public static class NegativeInput implements Parcelable {

    @SerializedName("nudge_user")
    public boolean nudgeUser;

    @SerializedName("text")
    public String text;

    public NegativeInput(Parcel in) {
      nudgeUser = in.readByte() != 0;
      text = in.readString();
    }

    public static final Creator<NegativeInput> CREATOR = new Creator<NegativeInput>() {
      @Override
      public NegativeInput createFromParcel(Parcel in) {
        return new NegativeInput(in);
      }

      @Override
      public NegativeInput[] newArray(int size) {
        return new NegativeInput[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByte((byte) (nudgeUser ? 1 : 0));
      dest.writeString(text);
    }
  }

  /**
   * Wraps the cart key, the cart definition, an optional video, the negative-input nudge and the
   * pricing model from the "data" object.
   */
  public static class DataItem implements Parcelable {

    @SerializedName("cart_key")
    private String cartKey;

    @SerializedName("cart")
    private CartModel cart;

    /**
     * Public and not written to the parcel, so it is null after unparceling.
     */
    @SerializedName("video")
    public QuestionDynamicPricingModel.VideoData videoData;

    @SerializedName("negative_input")
    private NegativeInput negativeInput;

    @SerializedName("pricing")
    private PricingModel pricingModel;

    public DataItem(Parcel in) {
      cartKey = in.readString();
      cart = in.readParcelable(CartModel.class.getClassLoader());
      negativeInput = in.readParcelable(NegativeInput.class.getClassLoader());
      pricingModel = in.readParcelable(PricingModel.class.getClassLoader());
    }

    public CartModel getCart() {
      return cart;
    }

    public String getCartKey() {
      return cartKey;
    }

    /**
     * Both delegates need a non-null cart; getSections also rebuilds the selected items of each
     * package section on every call.
     */
    public ConfigModel getConfiguration() {
      return getCart().getConfiguration();
    }

    public PricingModel getPricingModel() {
      return pricingModel;
    }

    public ArrayList<SectionItemModel> getSections() {
      return getCart().getPackageSections();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(cartKey);
      dest.writeParcelable(cart, flags);
      dest.writeParcelable(negativeInput, flags);
      dest.writeParcelable(pricingModel, flags);
    }

    public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
      @Override
      public DataItem createFromParcel(Parcel in) {
        return new DataItem(in);
      }

      @Override
      public DataItem[] newArray(int size) {
        return new DataItem[size];
      }
    };

    /**
     * Static form of getCart, used in chains such as the filter checks in updatePackageFilters.
     */
    public static CartModel getCart(DataItem dataItem) {
      return dataItem.cart;
    }
  }

  /**
   * Text with an optional colour value, used as a section title; findCartItem reads its value
   * through the static getValue.
   */
  public static class TitleModel implements Parcelable {

    @SerializedName("value")
    private String value;

    @SerializedName("value_color")
    private String valueColor;

    public TitleModel(Parcel in) {
      value = in.readString();
      valueColor = in.readString();
    }

    public static final Creator<TitleModel> CREATOR = new Creator<TitleModel>() {
      @Override
      public TitleModel createFromParcel(Parcel in) {
        return new TitleModel(in);
      }

      @Override
      public TitleModel[] newArray(int size) {
        return new TitleModel[size];
      }
    };

    public String getValue() {
      return value;
    }

    public String getValueColor() {
      return valueColor;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(value);
      dest.writeString(valueColor);
    }
    
    public static String getValue(TitleModel titleModel) {
      return titleModel.value;
    }
  }

  /**
   * Section description: text, its colour and an optional icon, saved to the parcel in that order.
   */
  public static class DescriptionModel implements Parcelable {

    @SerializedName("value")
    private String value;

    @SerializedName("value_color")
    private String valueColor;

    @SerializedName("icon")
    private IconModel iconModel;

    public DescriptionModel(Parcel in){
      value = in.readString();
      valueColor = in.readString();
      iconModel = in.readParcelable(IconModel.class.getClassLoader());
    }

    public static final Creator<DescriptionModel> CREATOR = new Creator<DescriptionModel>() {
      @Override
      public DescriptionModel createFromParcel(Parcel in) {
        return new DescriptionModel(in);
      }

      @Override
      public DescriptionModel[] newArray(int size) {
        return new DescriptionModel[size];
      }
    };

    public IconModel getIcon() {
      return iconModel;
    }

    public String getValue() {
      return value;
    }

    public String getValueColor() {
      return valueColor;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(value);
      dest.writeString(valueColor);
      dest.writeParcelable(iconModel, flags);
    }
  }

  /**
   * A template entry with order index, type and title; the cart saves a list of these to the
   * parcel.
   */
  public static class TemplateItemModel implements Parcelable {

    @SerializedName("order_index")
    private int orderIndex;

    @SerializedName("template_type")
    private String templateType;

    @SerializedName("title")
    private String title;

    public TemplateItemModel(Parcel in) {
      orderIndex = in.readInt();
      templateType = in.readString();
      title = in.readString();
    }

    public static final Creator<TemplateItemModel> CREATOR = new Creator<TemplateItemModel>() {
      @Override
      public TemplateItemModel createFromParcel(Parcel in) {
        return new TemplateItemModel(in);
      }

      @Override
      public TemplateItemModel[] newArray(int size) {
        return new TemplateItemModel[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(orderIndex);
      dest.writeString(templateType);
      dest.writeString(title);
    }
  }

  /**
   * Cart display flags plus navigation settings. The member-price flag is a boxed Boolean, so a
   * missing value can stay null.
   */
  public static class ConfigModel implements Parcelable {

    @SerializedName("show_price")
    private boolean showPrice;

    @SerializedName("show_old_service_item_ui")
    private boolean showOldServiceItemUi;

    @SerializedName("navigation")
    private NavigationModel navigationConfiguration;

    @SerializedName("is_member_price_visible_to_non_members_enabled")
    private Boolean isMemberPriceVisibleToNonMembersEnabled;

    public ConfigModel(Parcel in) {
      showPrice = in.readByte() != 0;
      showOldServiceItemUi = in.readByte() != 0;
      navigationConfiguration = in.readParcelable(NavigationModel.class.getClassLoader());
      // Byte code for the nullable flag: 0 means null and 1 means true; writeToParcel uses 2 for
      // false, and any value other than 0 or 1 is read back as false.
      byte tmpIsMemberPriceVisibleToNonMembersEnabled = in.readByte();
      isMemberPriceVisibleToNonMembersEnabled = tmpIsMemberPriceVisibleToNonMembersEnabled == 0 ? null : tmpIsMemberPriceVisibleToNonMembersEnabled == 1;
    }

    public Boolean getMemberPriceVisibleToNonMembersEnabled() {
      return isMemberPriceVisibleToNonMembersEnabled;
    }

    public NavigationModel getNavigationConfiguration() {
      return navigationConfiguration;
    }

    public static final Creator<ConfigModel> CREATOR = new Creator<ConfigModel>() {
      @Override
      public ConfigModel createFromParcel(Parcel in) {
        return new ConfigModel(in);
      }

      @Override
      public ConfigModel[] newArray(int size) {
        return new ConfigModel[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByte((byte) (showPrice ? 1 : 0));
      dest.writeByte((byte) (showOldServiceItemUi ? 1 : 0));
      dest.writeParcelable(navigationConfiguration, flags);
      dest.writeByte((byte) (isMemberPriceVisibleToNonMembersEnabled == null ? 0 : isMemberPriceVisibleToNonMembersEnabled ? 1 : 2));
    }
  }

  /**
   * Navigation settings for the cart: a type string and an enabled flag.
   */
  public static class NavigationModel implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("is_enabled")
    private boolean isEnabled;

    public NavigationModel(Parcel in) {
      type = in.readString();
      isEnabled = in.readByte() != 0;
    }

    public static final Creator<NavigationModel> CREATOR = new Creator<NavigationModel>() {
      @Override
      public NavigationModel createFromParcel(Parcel in) {
        return new NavigationModel(in);
      }

      @Override
      public NavigationModel[] newArray(int size) {
        return new NavigationModel[size];
      }
    };

    /**
     * True only when navigation is enabled and type is exactly "image"; the empty check also
     * guards against null before equals. Example: enabled with type "text" gives false.
     */
    public boolean isImageEnabled() {
      return isEnabled && !TextUtils.isEmpty(type) && type.equals("image");
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(type);
      dest.writeByte((byte) (isEnabled ? 1 : 0));
    }
  }

  /**
   * The SerializedName values map the JSON strings "dynamic" and "static" to these constants.
   */
  public enum PricingStrategy {
    @SerializedName("dynamic")
    DYNAMIC,

    @SerializedName("static")
    STATIC
  }
}
