/*
 * Holds every detail of one scheduled booking as public fields so the whole record can be passed
 * through an Android Parcel, for example between screens. Two argument constructors fill it: the
 * longer one also takes a cancellation ticket and passes everything else to the shorter one. The
 * shorter one sets some fields through setters and others directly. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, because a Parcel has no
 * field names and is read back purely by position.
 */
package com.welbevia.welbevia.core.post_request.booking.rescheduler.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.core.post_request.booking.models.CancelationReasonsModel;
import com.welbevia.welbevia.core.post_request.booking.models.CancellationTicketModel;
import com.welbevia.welbevia.core.post_request.booking.models.InfoStrip;
import com.welbevia.welbevia.core.post_request.booking.models.Provider;
import com.welbevia.welbevia.core.post_request.booking.models.RescheduleModel;
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext;

import java.util.ArrayList;

public class ReschedulerActivityModel implements Parcelable
{
    /**
     * Android calls createFromParcel to rebuild an instance from a received Parcel, and newArray
     * when it needs a typed array for a parcelled list.
     */
    public static final Parcelable.Creator<ReschedulerActivityModel> CREATOR = new Parcelable.Creator<ReschedulerActivityModel>()
    {
        @Override
        public ReschedulerActivityModel createFromParcel(Parcel p1)
        {
            return new ReschedulerActivityModel(p1);
        }

        @Override
        public ReschedulerActivityModel[] newArray(int p1)
        {
            return new ReschedulerActivityModel[p1];
        }
    };
    public int position;
    public String address;
    public String city;
    public String title;
    public String dateText;
    public double coordinates[];
    public ArrayList<String> tags;
    public String timeSlot;
    public String subtitle;
    public boolean enabled;
    public String status;
    public String serviceName;
    public ArrayList<CancelationReasonsModel> cancelReasons;
    public String footer;
    public boolean rescheduled;
    public RescheduleModel rescheduleModel;
    public Provider provider;
    public CancellationTicketModel cancellationTicket;
    public String bookingId;
    public String note;
    public boolean verified;
    public ScheduledBookingContext bookingContext;
    /**
     * Boxed Boolean rather than boolean. The argument constructors store whatever they are given,
     * while the Parcel path always yields true or false.
     */
    public Boolean paid;
    public ArrayList<String> attachments;
    public InfoStrip topStrip;
    public InfoStrip bottomStrip;
    /**
     * Neither argument constructor sets this, so it stays null unless the object was rebuilt from
     * a Parcel.
     */
    public String categoryKey;

    /**
     * Same parameters as the shorter constructor plus cancellationTicket, which sits between
     * rescheduled and bookingId in the list. The context parameter is passed on as bookingContext.
     */
    public ReschedulerActivityModel(
            int position,
            String title,
            String subtitle,
            String dateText,
            double[] coordinates,
            ArrayList<String> tags,
            String timeSlot,
            boolean enabled,
            String address,
            String city,
            String status,
            String serviceName,
            ArrayList<CancelationReasonsModel> cancelReasons,
            String footer,
            Provider provider,
            boolean verified,
            boolean rescheduled,
            CancellationTicketModel cancellationTicket,
            String bookingId,
            String note,
            ScheduledBookingContext context,
            Boolean paidFlag,
            ArrayList<String> attachments,
            RescheduleModel rescheduleModel,
            InfoStrip topStrip,
            InfoStrip bottomStrip
    )
    {
        this(position, title, subtitle, dateText, coordinates, tags, timeSlot, enabled, address, city, status, serviceName, cancelReasons, footer, provider, verified, rescheduled, bookingId, note, context, paidFlag, attachments, rescheduleModel, topStrip, bottomStrip);
        // Assigned after delegating because the shorter constructor takes no ticket and leaves
        // this field null.
        this.cancellationTicket = cancellationTicket;
    }

    /**
     * The first sixteen values go through their setters in this fixed sequence. The remaining
     * fields are assigned directly.
     */
    public ReschedulerActivityModel(
            int position,
            String title,
            String subtitle,
            String dateText,
            double[] coordinates,
            ArrayList<String> tags,
            String timeSlot,
            boolean enabled,
            String address,
            String city,
            String status,
            String serviceName,
            ArrayList<CancelationReasonsModel> cancelReasons,
            String footer,
            Provider provider,
            boolean verified,
            boolean rescheduled,
            String bookingId,
            String note,
            ScheduledBookingContext bookingContext,
            Boolean paidFlag,
            ArrayList<String> attachments,
            RescheduleModel rescheduleModel,
            InfoStrip topStrip,
            InfoStrip bottomStrip
    )
    {
        // setPosition, setTags and setTimeSlot are final, so a subclass cannot change what they do
        // while this constructor runs. The other setters are not final.
        this.setPosition(position);
        this.setTitle(title);
        this.setSubtitle(subtitle);
        this.setDateText(dateText);
        this.setCoordinates(coordinates);
        this.setTags(tags);
        this.setTimeSlot(timeSlot);
        this.setEnabled(enabled);
        this.setAddress(address);
        this.setCity(city);
        this.setStatus(status);
        this.setServiceName(serviceName);
        this.setCancelReasons(cancelReasons);
        this.setFooter(footer);
        this.setRescheduled(rescheduled);
        this.setRescheduleModel(rescheduleModel);
        this.provider = provider;
        this.verified = verified;
        this.bookingId = bookingId;
        this.note = note;
        this.bookingContext = bookingContext;
        this.paid = paidFlag;
        this.attachments = attachments;
        this.topStrip = topStrip;
        this.bottomStrip = bottomStrip;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side without the other shifts every later read.
     */
    public ReschedulerActivityModel(Parcel in)
    {
        position = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        dateText = in.readString();
        // Pairs with writeDoubleArray. A null array is written as length -1, and createDoubleArray
        // then returns null.
        coordinates = in.createDoubleArray();
        tags = in.createStringArrayList();
        timeSlot = in.readString();
        // Booleans travel as one byte: 1 means true and 0 means false, so a stored 1 becomes
        // enabled == true.
        enabled = in.readByte() != 0;
        address = in.readString();
        city = in.readString();
        status = in.readString();
        serviceName = in.readString();
        // Rebuilds each element with CancelationReasonsModel.CREATOR, matching the writeTypedList
        // call on the writing side.
        cancelReasons = in.createTypedArrayList(CancelationReasonsModel.CREATOR);
        footer = in.readString();
        // Each nested Parcelable is read with its own class's loader, so Android can find that
        // class when it rebuilds the object.
        provider = in.readParcelable(Provider.class.getClassLoader());
        verified = in.readByte() != 0;
        rescheduled = in.readByte() != 0;
        cancellationTicket = in.readParcelable(CancellationTicketModel.class.getClassLoader());
        bookingId = in.readString();
        note = in.readString();
        bookingContext = in.readParcelable(ScheduledBookingContext.class.getClassLoader());
        // Any non-zero byte yields Boolean.TRUE, so paid is never null after this constructor.
        paid = in.readByte() != 0;
        attachments = in.createStringArrayList();
        rescheduleModel = in.readParcelable(RescheduleModel.class.getClassLoader());
        topStrip = in.readParcelable(InfoStrip.class.getClassLoader());
        bottomStrip = in.readParcelable(InfoStrip.class.getClassLoader());
        // Last value read, matching the last value written.
        categoryKey = in.readString();
    }

    public void setCoordinates(double[] coordinates)
    {
        this.coordinates = coordinates;
    }

    public final void setPosition(int position)
    {
        this.position = position;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public final void setTags(ArrayList<String> tags)
    {
        this.tags = tags;
    }

    public final void setTimeSlot(String timeSlot)
    {
        this.timeSlot = timeSlot;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }

    public void setCancelReasons(ArrayList<CancelationReasonsModel> cancelReasons)
    {
        this.cancelReasons = cancelReasons;
    }

    public void setFooter(String footer)
    {
        this.footer = footer;
    }

    public void setRescheduled(boolean rescheduled)
    {
        this.rescheduled = rescheduled;
    }

    public void setRescheduleModel(RescheduleModel rescheduleModel)
    {
        this.rescheduleModel = rescheduleModel;
    }

    public void setDateText(String dateText)
    {
        this.dateText = dateText;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    /**
     * Returns the note field. No separate reschedule-note field exists.
     */
    public String getRescheduleNote()
    {
        return this.note;
    }

    public String getTimeSlot()
    {
        return timeSlot;
    }

    public String getStatus()
    {
        return status;
    }

    public InfoStrip getBottomStrip()
    {
        return bottomStrip;
    }

    public ArrayList<CancelationReasonsModel> getCancelReasons()
    {
        return cancelReasons;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getAddress()
    {
        return address;
    }

    public String getCity()
    {
        return city;
    }

    public String getDateText()
    {
        return dateText;
    }

    public double[] getCoordinates()
    {
        return coordinates;
    }

    public ArrayList<String> getAttachments()
    {
        return attachments;
    }

    public Provider getProvider()
    {
        return provider;
    }

    public String getTitle()
    {
        return title;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public RescheduleModel getRescheduleModel()
    {
        return rescheduleModel;
    }

    public Boolean getPaid()
    {
        return paid;
    }

    public ScheduledBookingContext getBookingContext()
    {
        return bookingContext;
    }

    public String getBookingId()
    {
        return bookingId;
    }

    public InfoStrip getTopStrip()
    {
        return topStrip;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public int describeContents()
    {
        // Zero means none of the written data contains file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order here is the contract the Parcel constructor reads back. For example,
        // position goes first as an int and categoryKey goes last as a string.
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(dateText);
        dest.writeDoubleArray(coordinates);
        dest.writeStringList(tags);
        dest.writeString(timeSlot);
        // Encodes the boolean as one byte, 1 for true and 0 for false. The Parcel constructor
        // reverses this with != 0.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(status);
        dest.writeString(serviceName);
        dest.writeTypedList(cancelReasons);
        dest.writeString(footer);
        dest.writeParcelable(provider, flags);
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (rescheduled ? 1 : 0));
        // writeParcelable writes the class name before the contents, so readParcelable on the
        // other side can tell which type to create.
        dest.writeParcelable(cancellationTicket, flags);
        dest.writeString(bookingId);
        dest.writeString(note);
        dest.writeParcelable(bookingContext, flags);
        // The conditional unboxes paid to produce the byte.
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeStringList(attachments);
        dest.writeParcelable(rescheduleModel, flags);
        dest.writeParcelable(topStrip, flags);
        dest.writeParcelable(bottomStrip, flags);
        dest.writeString(categoryKey);
    }
}
