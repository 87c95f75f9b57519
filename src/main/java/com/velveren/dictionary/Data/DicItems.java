/*
 * Holds one dictionary entry as five strings and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the strings in a fixed order, and the Parcel constructor,
 * called through CREATOR, reads them back in that same order.
 */
package com.velveren.dictionary.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class DicItems implements Parcelable {
    /**
     * HomeFragment compares this with the typed text, ignoring case.
     */
    public String enW;
    public String bnW;
    public String sE;
    public String aE;
    public String fLetter;
    public DicItems(String enW,String bnW,String sE,String aE,String fLetter){
        this.enW=enW;
        this.bnW=bnW;
        this.sE=sE;
        this.aE=aE;
        this.fLetter=fLetter;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing the order on one side
     * without the other puts values in the wrong fields.
     */
    protected DicItems(Parcel in) {
        enW = in.readString();
        bnW = in.readString();
        sE = in.readString();
        aE = in.readString();
        fLetter = in.readString();
    }

    /**
     * Parcelable requires this static field so the platform can rebuild single items and arrays
     * from a Parcel.
     */
    public static final Creator<DicItems> CREATOR = new Creator<DicItems>() {
        @Override
        public DicItems createFromParcel(Parcel in) {
            return new DicItems(in);
        }

        @Override
        public DicItems[] newArray(int size) {
            return new DicItems[size];
        }
    };

    public String getEnW() {
        return enW;
    }

    public void setEnW(String enW) {
        this.enW = enW;
    }

    public String getBnW() {
        return bnW;
    }

    public void setBnW(String bnW) {
        this.bnW = bnW;
    }

    public String getsE() {
        return sE;
    }

    public void setsE(String sE) {
        this.sE = sE;
    }

    public String getaE() {
        return aE;
    }

    public void setaE(String aE) {
        this.aE = aE;
    }

    public String getfLetter() {
        return fLetter;
    }

    public void setfLetter(String fLetter) {
        this.fLetter = fLetter;
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(enW);
        parcel.writeString(bnW);
        parcel.writeString(sE);
        parcel.writeString(aE);
        parcel.writeString(fLetter);
    }
}
