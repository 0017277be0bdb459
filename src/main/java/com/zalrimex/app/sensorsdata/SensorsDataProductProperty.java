package com.zalrimex.app.sensorsdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Product attributes carried through a Parcel for Sensors Data tracking.
 */
public class SensorsDataProductProperty implements Parcelable {

    String productId;
    boolean visible;
    String category;
    int imageCount;
    int stock;
    boolean vip;
    boolean shelved;
    boolean priceHidden;
    String brand;
    String sku;
    String supplier;
    String region;
    String series;

    public SensorsDataProductProperty() {
    }

    public String getProductId() {
        return productId;
    }

    public String getBrand() {
        return brand;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getSku() {
        return sku;
    }

    public String getSeries() {
        return series;
    }

    public String getRegion() {
        return region;
    }

    public String getCategory() {
        return category;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getStock() {
        return stock;
    }

    public boolean getVip() {
        return vip;
    }

    public boolean getPriceHidden() {
        return priceHidden;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getShelved() {
        return shelved;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setPriceHidden(boolean priceHidden) {
        this.priceHidden = priceHidden;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShelved(boolean shelved) {
        this.shelved = shelved;
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor exactly. Reordering a field, or
     * adding it in only one place, shifts every later read. Booleans are written as a single byte,
     * 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeString(this.category);
        dest.writeInt(this.imageCount);
        dest.writeInt(this.stock);
        dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shelved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.priceHidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.brand);
        dest.writeString(this.sku);
        dest.writeString(this.supplier);
        dest.writeString(this.region);
        dest.writeString(this.series);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Any nonzero byte reads back as
     * true.
     */
    protected SensorsDataProductProperty(Parcel in) {
        this.productId = in.readString();
        this.visible = in.readByte() != 0;
        this.category = in.readString();
        this.imageCount = in.readInt();
        this.stock = in.readInt();
        this.vip = in.readByte() != 0;
        this.shelved = in.readByte() != 0;
        this.priceHidden = in.readByte() != 0;
        this.brand = in.readString();
        this.sku = in.readString();
        this.supplier = in.readString();
        this.region = in.readString();
        this.series = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<SensorsDataProductProperty> CREATOR = new Parcelable.Creator<SensorsDataProductProperty>() {
        @Override
        public SensorsDataProductProperty createFromParcel(Parcel source) {
            return new SensorsDataProductProperty(source);
        }

        @Override
        public SensorsDataProductProperty[] newArray(int size) {
            return new SensorsDataProductProperty[size];
        }
    };
}
