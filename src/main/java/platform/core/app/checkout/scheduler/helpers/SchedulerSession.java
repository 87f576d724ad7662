package platform.core.app.checkout.scheduler.helpers;

import com.welbevia.welbevia.checkout.scheduler.models.BannerInfoModel;
import com.welbevia.welbevia.checkout.scheduler.models.SlotsApiResponseModel;
import com.welbevia.welbevia.ucshared.models.LocationModel;
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel;
import com.welbevia.welbevia.ucshared.models.create_request.PreferredProviderModel;

import java.lang.ref.WeakReference;

import platform.core.app.checkout.scheduler.SchedulerPresenterContract;
import platform.core.app.shared.callbacks.SchedulerCallback;

/** What the scheduler holds across its screens (one session in the app): the state shown, the host's callback, the presenter last attached. */
public final class SchedulerSession {
  private static final SchedulerSession INSTANCE = new SchedulerSession();

  public final State state = new State();
  private SchedulerCallback callback;
  private WeakReference<SchedulerPresenterContract> presenterReference = new WeakReference<>(null);

  private SchedulerSession() {}

  public static SchedulerSession getInstance() {
    return INSTANCE;
  }

  /** The presenter a new scheduler screen made; the session refers to it weakly. */
  public static void attach(SchedulerPresenterContract presenter) {
    INSTANCE.presenterReference = new WeakReference<>(presenter);
  }

  public WeakReference<SchedulerPresenterContract> getPresenterReference() {
    return presenterReference;
  }

  public SchedulerCallback getCallback() {
    return callback;
  }

  public void setCallback(SchedulerCallback callback) {
    this.callback = callback;
  }

  /** The location, slots and address being shown, the date and professional picked. */
  public static final class State {
    public LocationModel location;
    public SlotsApiResponseModel slotsResponse;
    public UcAddress address;
    public BannerInfoModel bannerInfo;
    public CheckoutInfoStripModel infoStrip;
    public CheckoutInfoStripModel secondaryInfoStrip;
    public ScheduledBookingInfoModel bookingInfoPrimary;
    public ScheduledBookingInfoModel bookingInfoSecondary;
    public String selectedDate;
    public PreferredProviderModel preferredProvider;
  }
}
