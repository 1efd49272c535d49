/*
 * Holds a store's details as a mutable value object: ten strings, two coordinates and four lists,
 * whose elements are the nested OpeningHourImpl, OpeningHourExceptionImpl, ServiceImpl and
 * KeyPersonnelImpl types. Each of the five classes has getters, setters, a fluent Builder that
 * writes straight into one held instance, value-based equals and hashCode, and a copy path in
 * which the copy constructor calls copyFrom. Copying a store rebuilds each list as a new ArrayList
 * of fresh element copies. Setters and Builder list setters keep the caller's list by reference.
 * Setters and builder steps accept any value, so any field may stay null or zero.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fields are package-private, so code in the same package can write them without the setters.
 * equals and hashCode read them through the getters, while toString reads the fields and copyFrom
 * writes them directly.
 */
public class StoreDetailPelranexImpl implements StoreDetailPelranex, SCRATCHMutableCopyable<StoreDetailPelranex> {
  String id;
  String name;
  String number;
  String addressLine1;
  String addressLine2;
  String postalCode;
  String province;
  String city;
  String regionCode;
  String phoneNumber;
  /**
   * Unset coordinates stay 0.0. Because equals uses Double.compare, 0.0 and -0.0 count as
   * different values and NaN counts as equal to NaN.
   */
  double latitude;
  double longitude;
  /**
   * Each list stays null until set. A null list and an empty list are not equal here, and they
   * hash differently: a null list adds 0 to the fold, while an empty list's hashCode is 1.
   */
  List<OpeningHour> openingHours;
  List<OpeningHourException> openingHourExceptions;
  List<Service> offeredServices;
  List<KeyPersonnel> keyPersonnels;

  /**
   * Fills every field through copyFrom, so the four lists become deep copies. A null model throws
   * NullPointerException at the first getter call in copyFrom.
   */
  public StoreDetailPelranexImpl(StoreDetailPelranex model) {
    this();
    copyFrom(model);
  }

  /**
   * Leaves every reference null, both doubles 0.0; the no-argument Builder starts from this state.
   */
  public StoreDetailPelranexImpl() {

  }

  public String id() {
    return id;
  }

  public String name() {
    return name;
  }

  public String number() {
    return number;
  }

  public String addressLine1() {
    return addressLine1;
  }

  public String addressLine2() {
    return addressLine2;
  }

  public String postalCode() {
    return postalCode;
  }

  public String province() {
    return province;
  }

  public String city() {
    return city;
  }

  public String regionCode() {
    return regionCode;
  }

  public String phoneNumber() {
    return phoneNumber;
  }

  public double latitude() {
    return latitude;
  }

  public double longitude() {
    return longitude;
  }

  /**
   * Returns the held list itself, not a copy, so a caller who adds to it changes this object, and
   * with it the results of equals and hashCode.
   */
  public List<OpeningHour> openingHours() {
    return openingHours;
  }

  public List<OpeningHourException> openingHourExceptions() {
    return openingHourExceptions;
  }

  public List<Service> offeredServices() {
    return offeredServices;
  }

  public List<KeyPersonnel> keyPersonnels() {
    return keyPersonnels;
  }

  @ObjectiveCName("setId:")
  public void setId(String val) {
    this.id = val;
  }

  @ObjectiveCName("setName:")
  public void setName(String val) {
    this.name = val;
  }

  @ObjectiveCName("setNumber:")
  public void setNumber(String val) {
    this.number = val;
  }

  @ObjectiveCName("setAddressLine1:")
  public void setAddressLine1(String val) {
    this.addressLine1 = val;
  }

  @ObjectiveCName("setAddressLine2:")
  public void setAddressLine2(String val) {
    this.addressLine2 = val;
  }

  @ObjectiveCName("setPostalCode:")
  public void setPostalCode(String val) {
    this.postalCode = val;
  }

  @ObjectiveCName("setProvince:")
  public void setProvince(String val) {
    this.province = val;
  }

  @ObjectiveCName("setCity:")
  public void setCity(String val) {
    this.city = val;
  }

  @ObjectiveCName("setRegionCode:")
  public void setRegionCode(String val) {
    this.regionCode = val;
  }

  @ObjectiveCName("setPhoneNumber:")
  public void setPhoneNumber(String val) {
    this.phoneNumber = val;
  }

  @ObjectiveCName("setLatitude:")
  public void setLatitude(double val) {
    this.latitude = val;
  }

  @ObjectiveCName("setLongitude:")
  public void setLongitude(double val) {
    this.longitude = val;
  }

  /**
   * Keeps the caller's list by reference, so later changes the caller makes to that list show up
   * here; only copyFrom or the copy constructor replace it with a separate list.
   */
  @ObjectiveCName("setOpeningHours:")
  public void setOpeningHours(List<OpeningHour> val) {
    this.openingHours = val;
  }

  @ObjectiveCName("setOpeningHourExceptions:")
  public void setOpeningHourExceptions(List<OpeningHourException> val) {
    this.openingHourExceptions = val;
  }

  @ObjectiveCName("setOfferedServices:")
  public void setOfferedServices(List<Service> val) {
    this.offeredServices = val;
  }

  @ObjectiveCName("setKeyPersonnels:")
  public void setKeyPersonnels(List<KeyPersonnel> val) {
    this.keyPersonnels = val;
  }


  /**
   * Requires the exact same runtime class, so another implementation of StoreDetailPelranex with
   * identical values is never equal to this one. Lists compare element by element in order, so the
   * same opening hours in a different order are unequal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
        return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
        return false;
    }

    // The cast is to the interface, but the getClass check above already guarantees obj is a
    // StoreDetailPelranexImpl. Fields are compared in declaration order, and the first mismatch
    // returns false.
    StoreDetailPelranex model = (StoreDetailPelranex)obj;
    if (id() != null ? !id().equals(model.id()) : model.id() != null) {
        return false;
    }
    if (name() != null ? !name().equals(model.name()) : model.name() != null) {
        return false;
    }
    if (number() != null ? !number().equals(model.number()) : model.number() != null) {
        return false;
    }
    if (addressLine1() != null ? !addressLine1().equals(model.addressLine1()) : model.addressLine1() != null) {
        return false;
    }
    if (addressLine2() != null ? !addressLine2().equals(model.addressLine2()) : model.addressLine2() != null) {
        return false;
    }
    if (postalCode() != null ? !postalCode().equals(model.postalCode()) : model.postalCode() != null) {
        return false;
    }
    if (province() != null ? !province().equals(model.province()) : model.province() != null) {
        return false;
    }
    if (city() != null ? !city().equals(model.city()) : model.city() != null) {
        return false;
    }
    if (regionCode() != null ? !regionCode().equals(model.regionCode()) : model.regionCode() != null) {
        return false;
    }
    if (phoneNumber() != null ? !phoneNumber().equals(model.phoneNumber()) : model.phoneNumber() != null) {
        return false;
    }
    // Double.compare keeps equals consistent with the doubleToLongBits hashing below. With ==, 0.0
    // and -0.0 would be equal yet hash differently, and a NaN coordinate would make an object
    // unequal to itself.
    if (Double.compare(latitude(), model.latitude()) != 0) {
        return false;
    }
    if (Double.compare(longitude(), model.longitude()) != 0) {
        return false;
    }
    // List.equals checks the sizes, then each element pair in order using the elements' own
    // equals, which for the nested Impl classes also requires the same runtime class.
    if (openingHours() != null ? !openingHours().equals(model.openingHours()) : model.openingHours() != null) {
        return false;
    }
    if (openingHourExceptions() != null ? !openingHourExceptions().equals(model.openingHourExceptions()) : model.openingHourExceptions() != null) {
        return false;
    }
    if (offeredServices() != null ? !offeredServices().equals(model.offeredServices()) : model.offeredServices() != null) {
        return false;
    }
    if (keyPersonnels() != null ? !keyPersonnels().equals(model.keyPersonnels()) : model.keyPersonnels() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into the running value as 31 * hash + fieldHash, in the same field order as
    // equals, with a null field adding 0. Overflow wraps around silently, as int arithmetic does
    // in Java.
    int hashCode = 0;
    hashCode = 31 * hashCode + (id() != null ? id().hashCode() : 0);
    hashCode = 31 * hashCode + (name() != null ? name().hashCode() : 0);
    hashCode = 31 * hashCode + (number() != null ? number().hashCode() : 0);
    hashCode = 31 * hashCode + (addressLine1() != null ? addressLine1().hashCode() : 0);
    hashCode = 31 * hashCode + (addressLine2() != null ? addressLine2().hashCode() : 0);
    hashCode = 31 * hashCode + (postalCode() != null ? postalCode().hashCode() : 0);
    hashCode = 31 * hashCode + (province() != null ? province().hashCode() : 0);
    hashCode = 31 * hashCode + (city() != null ? city().hashCode() : 0);
    hashCode = 31 * hashCode + (regionCode() != null ? regionCode().hashCode() : 0);
    hashCode = 31 * hashCode + (phoneNumber() != null ? phoneNumber().hashCode() : 0);
    // A double is hashed by XORing the high and low 32-bit halves of its bit pattern. For 1.0 the
    // bits are 0x3FF0000000000000 and the shifted value is 0x3FF00000, so the low 32 bits of the
    // XOR give 1072693248, the same as Double.hashCode(1.0).
    long latitudetemp = Double.doubleToLongBits(latitude());
    hashCode = 31 * hashCode + (int)(latitudetemp ^ (latitudetemp >>> 32));
    long longitudetemp = Double.doubleToLongBits(longitude());
    hashCode = 31 * hashCode + (int)(longitudetemp ^ (longitudetemp >>> 32));
    hashCode = 31 * hashCode + (openingHours() != null ? openingHours().hashCode() : 0);
    hashCode = 31 * hashCode + (openingHourExceptions() != null ? openingHourExceptions().hashCode() : 0);
    hashCode = 31 * hashCode + (offeredServices() != null ? offeredServices().hashCode() : 0);
    hashCode = 31 * hashCode + (keyPersonnels() != null ? keyPersonnels().hashCode() : 0);
    return hashCode;
  }

  @Override
  public String toString() {
    // Null fields print as "null", and lists print through their elements' toString, so the nested
    // values appear inline in one string.
    return "StoreDetailPelranex{" +
      "id=" + id +
      ", name=" + name +
      ", number=" + number +
      ", addressLine1=" + addressLine1 +
      ", addressLine2=" + addressLine2 +
      ", postalCode=" + postalCode +
      ", province=" + province +
      ", city=" + city +
      ", regionCode=" + regionCode +
      ", phoneNumber=" + phoneNumber +
      ", latitude=" + latitude +
      ", longitude=" + longitude +
      ", openingHours=" + openingHours +
      ", openingHourExceptions=" + openingHourExceptions +
      ", offeredServices=" + offeredServices +
      ", keyPersonnels=" + keyPersonnels +
      "}";
  }

  @Nonnull
  public StoreDetailPelranex validateNonnull() {
    
    // No field is listed as required, so the failure list stays empty, the throw is not reached,
    // and the method returns this unchanged.
    List<String> nonnullFailures = new ArrayList<String>();
    if (!nonnullFailures.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFailures, ", "));
    }
    return this;
  }

  @Nonnull
  public StoreDetailPelranexImpl newCopy() {
    // Goes through the copy constructor, so the result shares no list with this object. The string
    // fields point to the same String objects, which cannot change. Each non-null element in the
    // copy's lists is an Impl instance, so the copy equals this object only when this object's
    // elements are Impl instances too.
    return new StoreDetailPelranexImpl(this);
  }

  /**
   * Maps a null list to null. Otherwise it builds a new ArrayList in the same order, replacing
   * each non-null element with a new OpeningHourImpl and keeping each null entry as null; for
   * example, [a, null, b] becomes [copy of a, null, copy of b]. The source list's own type is not
   * kept, so an unmodifiable input yields a modifiable ArrayList.
   */
  private List<OpeningHour> deepCopyjava_util_List_com_pelranex_model_pelranex_StoreDetailPelranex_OpeningHour_(List<OpeningHour> src) {
    if (src == null) {
      return null;
    }
    List<OpeningHour> dst = new ArrayList<OpeningHour>();
    for (OpeningHour item : src) {
      dst.add(item == null ? null : new OpeningHourImpl(item));
    }
    return dst;
  }


  /**
   * Follows the same rules for exceptions: null stays null, null entries are kept, and every other
   * element becomes a new OpeningHourExceptionImpl, even when it came from another implementing
   * class.
   */
  private List<OpeningHourException> deepCopyjava_util_List_com_pelranex_model_pelranex_StoreDetailPelranex_OpeningHourException_(List<OpeningHourException> src) {
    if (src == null) {
      return null;
    }
    List<OpeningHourException> dst = new ArrayList<OpeningHourException>();
    for (OpeningHourException item : src) {
      dst.add(item == null ? null : new OpeningHourExceptionImpl(item));
    }
    return dst;
  }


  /**
   * Each service is copied into a new ServiceImpl in a new ArrayList. A null list or a null entry
   * is carried over as null.
   */
  private List<Service> deepCopyjava_util_List_com_pelranex_model_pelranex_StoreDetailPelranex_Service_(List<Service> src) {
    if (src == null) {
      return null;
    }
    List<Service> dst = new ArrayList<Service>();
    for (Service item : src) {
      dst.add(item == null ? null : new ServiceImpl(item));
    }
    return dst;
  }


  /**
   * Each non-null key-personnel entry becomes a new KeyPersonnelImpl, so later changes to the
   * source elements do not reach the copy.
   */
  private List<KeyPersonnel> deepCopyjava_util_List_com_pelranex_model_pelranex_StoreDetailPelranex_KeyPersonnel_(List<KeyPersonnel> src) {
    if (src == null) {
      return null;
    }
    List<KeyPersonnel> dst = new ArrayList<KeyPersonnel>();
    for (KeyPersonnel item : src) {
      dst.add(item == null ? null : new KeyPersonnelImpl(item));
    }
    return dst;
  }



  /**
   * Overwrites every field of this object, including any lists already held; a list a caller set
   * earlier is dropped, not modified. Strings and doubles are copied as values, and the four lists
   * go through the deep-copy helpers. A null src throws NullPointerException at src.id(), before
   * any field changes.
   */
  public void copyFrom(@Nonnull StoreDetailPelranex src) {
    this.id = src.id();
    this.name = src.name();
    this.number = src.number();
    this.addressLine1 = src.addressLine1();
    this.addressLine2 = src.addressLine2();
    this.postalCode = src.postalCode();
    this.province = src.province();
    this.city = src.city();
    this.regionCode = src.regionCode();
    this.phoneNumber = src.phoneNumber();
    this.latitude = src.latitude();
    this.longitude = src.longitude();
    this.openingHours = deepCopyjava_util_List_com_pelranex_model_pelranex_StoreDetailPelranex_OpeningHour_(src.openingHours());
    this.openingHourExceptions = deepCopyjava_util_List_com_pelranex_model_pelranex_StoreDetailPelranex_OpeningHourException_(src.openingHourExceptions());
    this.offeredServices = deepCopyjava_util_List_com_pelranex_model_pelranex_StoreDetailPelranex_Service_(src.offeredServices());
    this.keyPersonnels = deepCopyjava_util_List_com_pelranex_model_pelranex_StoreDetailPelranex_KeyPersonnel_(src.keyPersonnels());
  }

  /**
   * Element type of the openingHourExceptions list: three strings, two ints and two booleans, with
   * the same getter, setter, builder and copy pattern as the enclosing class. No field refers to
   * another mutable object, so copyFrom copies them one by one with nothing nested to duplicate.
   */
  public static class OpeningHourExceptionImpl implements OpeningHourException, SCRATCHMutableCopyable<OpeningHourException> {
    String name;
    String startDate;
    String endDate;
    /**
     * Unset ints default to 0 and booleans to false. Neither setters nor the builder relate
     * beginingTime to endingTime or restrict their range.
     */
    int beginingTime;
    int endingTime;
    boolean isClosed;
    boolean isRecurrent;

    public OpeningHourExceptionImpl(OpeningHourException model) {
      this();
      copyFrom(model);
    }

    public OpeningHourExceptionImpl() {

    }

    public String name() {
      return name;
    }

    public String startDate() {
      return startDate;
    }

    public String endDate() {
      return endDate;
    }

    public int beginingTime() {
      return beginingTime;
    }

    public int endingTime() {
      return endingTime;
    }

    public boolean isClosed() {
      return isClosed;
    }

    public boolean isRecurrent() {
      return isRecurrent;
    }

    @ObjectiveCName("setName:")
    public void setName(String val) {
      this.name = val;
    }

    @ObjectiveCName("setStartDate:")
    public void setStartDate(String val) {
      this.startDate = val;
    }

    @ObjectiveCName("setEndDate:")
    public void setEndDate(String val) {
      this.endDate = val;
    }

    @ObjectiveCName("setBeginingTime:")
    public void setBeginingTime(int val) {
      this.beginingTime = val;
    }

    @ObjectiveCName("setEndingTime:")
    public void setEndingTime(int val) {
      this.endingTime = val;
    }

    @ObjectiveCName("setIsClosed:")
    public void setIsClosed(boolean val) {
      this.isClosed = val;
    }

    @ObjectiveCName("setIsRecurrent:")
    public void setIsRecurrent(boolean val) {
      this.isRecurrent = val;
    }


    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
          return false;
      }

      // Strings are compared null-safely, while ints and booleans use !=. Two fresh instances with
      // no setters called are therefore equal.
      OpeningHourException model = (OpeningHourException)obj;
      if (name() != null ? !name().equals(model.name()) : model.name() != null) {
          return false;
      }
      if (startDate() != null ? !startDate().equals(model.startDate()) : model.startDate() != null) {
          return false;
      }
      if (endDate() != null ? !endDate().equals(model.endDate()) : model.endDate() != null) {
          return false;
      }
      if (beginingTime() != model.beginingTime()) {
          return false;
      }
      if (endingTime() != model.endingTime()) {
          return false;
      }
      if (isClosed() != model.isClosed()) {
          return false;
      }
      if (isRecurrent() != model.isRecurrent()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example: name "A" (hash 65), both dates null, times 1 and 2, and both flags false
      // give 65, 2015, 62465, 1936416, 60028898 and 1860895838. The last step, 31 * 1860895838 =
      // 57687770978, wraps to 1853196130.
      int hashCode = 0;
      hashCode = 31 * hashCode + (name() != null ? name().hashCode() : 0);
      hashCode = 31 * hashCode + (startDate() != null ? startDate().hashCode() : 0);
      hashCode = 31 * hashCode + (endDate() != null ? endDate().hashCode() : 0);
      hashCode = 31 * hashCode + beginingTime();
      hashCode = 31 * hashCode + endingTime();
      hashCode = 31 * hashCode + (isClosed() ? 1 : 0);
      hashCode = 31 * hashCode + (isRecurrent() ? 1 : 0);
      return hashCode;
    }

    @Override
    public String toString() {
      return "OpeningHourException{" +
        "name=" + name +
        ", startDate=" + startDate +
        ", endDate=" + endDate +
        ", beginingTime=" + beginingTime +
        ", endingTime=" + endingTime +
        ", isClosed=" + isClosed +
        ", isRecurrent=" + isRecurrent +
        "}";
    }

    @Nonnull
    public OpeningHourException validateNonnull() {
      
      // With no required fields listed, this check always returns this.
      List<String> nonnullFailures = new ArrayList<String>();
      if (!nonnullFailures.isEmpty()) {
        throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFailures, ", "));
      }
      return this;
    }

    @Nonnull
    public OpeningHourExceptionImpl newCopy() {
      return new OpeningHourExceptionImpl(this);
    }


    /**
     * Every field is a String or a primitive, so after this call the target shares nothing that
     * can change with src.
     */
    public void copyFrom(@Nonnull OpeningHourException src) {
      this.name = src.name();
      this.startDate = src.startDate();
      this.endDate = src.endDate();
      this.beginingTime = src.beginingTime();
      this.endingTime = src.endingTime();
      this.isClosed = src.isClosed();
      this.isRecurrent = src.isRecurrent();
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull OpeningHourException model) {
      return new Builder(model);
    }

    /**
     * Returns this unchanged, so build() hands back exactly what the builder set, with unset
     * fields left at their Java defaults.
     */
    public OpeningHourExceptionImpl applyDefaults() {
      return this;
    }

    /**
     * Wraps one instance created up front. Each step writes into it at once, and build returns
     * that same object. A step called after build changes the object already returned, and two
     * build calls return the same reference.
     */
    public static class Builder {
      private final OpeningHourExceptionImpl instance;

      public Builder() {
        this.instance = new OpeningHourExceptionImpl();
      }

      @ObjectiveCName("builderFrom:")
      public Builder(@Nonnull OpeningHourException model) {
        // Starts from a copy of model, so edits through this builder leave model untouched.
        this.instance = new OpeningHourExceptionImpl(model);
      }

      @ObjectiveCName("name:")
      public Builder name(String val) {
        this.instance.setName(val);
        return this;
      }

      @ObjectiveCName("startDate:")
      public Builder startDate(String val) {
        this.instance.setStartDate(val);
        return this;
      }

      @ObjectiveCName("endDate:")
      public Builder endDate(String val) {
        this.instance.setEndDate(val);
        return this;
      }

      @ObjectiveCName("beginingTime:")
      public Builder beginingTime(int val) {
        this.instance.setBeginingTime(val);
        return this;
      }

      @ObjectiveCName("endingTime:")
      public Builder endingTime(int val) {
        this.instance.setEndingTime(val);
        return this;
      }

      @ObjectiveCName("isClosed:")
      public Builder isClosed(boolean val) {
        this.instance.setIsClosed(val);
        return this;
      }

      @ObjectiveCName("isRecurrent:")
      public Builder isRecurrent(boolean val) {
        this.instance.setIsRecurrent(val);
        return this;
      }

      @Nonnull
      public OpeningHourExceptionImpl build() {
        return instance.applyDefaults();
      }
    }
  }


  /**
   * Element type of the keyPersonnels list, holding three strings. A null field equals only null
   * and adds 0 to the hash, so an instance with nothing set hashes to 0.
   */
  public static class KeyPersonnelImpl implements KeyPersonnel, SCRATCHMutableCopyable<KeyPersonnel> {
    String firstName;
    String lastName;
    String jobTitle;

    public KeyPersonnelImpl(KeyPersonnel model) {
      this();
      copyFrom(model);
    }

    public KeyPersonnelImpl() {

    }

    public String firstName() {
      return firstName;
    }

    public String lastName() {
      return lastName;
    }

    public String jobTitle() {
      return jobTitle;
    }

    @ObjectiveCName("setFirstName:")
    public void setFirstName(String val) {
      this.firstName = val;
    }

    @ObjectiveCName("setLastName:")
    public void setLastName(String val) {
      this.lastName = val;
    }

    @ObjectiveCName("setJobTitle:")
    public void setJobTitle(String val) {
      this.jobTitle = val;
    }


    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
          return false;
      }

      KeyPersonnel model = (KeyPersonnel)obj;
      if (firstName() != null ? !firstName().equals(model.firstName()) : model.firstName() != null) {
          return false;
      }
      if (lastName() != null ? !lastName().equals(model.lastName()) : model.lastName() != null) {
          return false;
      }
      if (jobTitle() != null ? !jobTitle().equals(model.jobTitle()) : model.jobTitle() != null) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example: firstName "A" with the others null gives 65, then 31 * 65 = 2015, then 31
      // * 2015 = 62465.
      int hashCode = 0;
      hashCode = 31 * hashCode + (firstName() != null ? firstName().hashCode() : 0);
      hashCode = 31 * hashCode + (lastName() != null ? lastName().hashCode() : 0);
      hashCode = 31 * hashCode + (jobTitle() != null ? jobTitle().hashCode() : 0);
      return hashCode;
    }

    @Override
    public String toString() {
      return "KeyPersonnel{" +
        "firstName=" + firstName +
        ", lastName=" + lastName +
        ", jobTitle=" + jobTitle +
        "}";
    }

    @Nonnull
    public KeyPersonnel validateNonnull() {
      
      List<String> nonnullFailures = new ArrayList<String>();
      if (!nonnullFailures.isEmpty()) {
        throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFailures, ", "));
      }
      return this;
    }

    @Nonnull
    public KeyPersonnelImpl newCopy() {
      return new KeyPersonnelImpl(this);
    }


    /**
     * All three fields are Strings, so copying the references fully separates the target from src.
     */
    public void copyFrom(@Nonnull KeyPersonnel src) {
      this.firstName = src.firstName();
      this.lastName = src.lastName();
      this.jobTitle = src.jobTitle();
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull KeyPersonnel model) {
      return new Builder(model);
    }

    public KeyPersonnelImpl applyDefaults() {
      return this;
    }

    /**
     * Same single-instance builder: build returns the object every step wrote into, not a
     * snapshot.
     */
    public static class Builder {
      private final KeyPersonnelImpl instance;

      public Builder() {
        this.instance = new KeyPersonnelImpl();
      }

      @ObjectiveCName("builderFrom:")
      public Builder(@Nonnull KeyPersonnel model) {
        this.instance = new KeyPersonnelImpl(model);
      }

      @ObjectiveCName("firstName:")
      public Builder firstName(String val) {
        this.instance.setFirstName(val);
        return this;
      }

      @ObjectiveCName("lastName:")
      public Builder lastName(String val) {
        this.instance.setLastName(val);
        return this;
      }

      @ObjectiveCName("jobTitle:")
      public Builder jobTitle(String val) {
        this.instance.setJobTitle(val);
        return this;
      }

      @Nonnull
      public KeyPersonnelImpl build() {
        return instance.applyDefaults();
      }
    }
  }


  /**
   * Element type of the openingHours list: a day string, two ints and two booleans. equals and
   * hashCode treat every combination of the two flags as a distinct value, including both true.
   */
  public static class OpeningHourImpl implements OpeningHour, SCRATCHMutableCopyable<OpeningHour> {
    String day;
    int beginingTime;
    int endingTime;
    boolean is24Hours;
    boolean isClosed;

    public OpeningHourImpl(OpeningHour model) {
      this();
      copyFrom(model);
    }

    public OpeningHourImpl() {

    }

    public String day() {
      return day;
    }

    public int beginingTime() {
      return beginingTime;
    }

    public int endingTime() {
      return endingTime;
    }

    public boolean is24Hours() {
      return is24Hours;
    }

    public boolean isClosed() {
      return isClosed;
    }

    @ObjectiveCName("setDay:")
    public void setDay(String val) {
      this.day = val;
    }

    @ObjectiveCName("setBeginingTime:")
    public void setBeginingTime(int val) {
      this.beginingTime = val;
    }

    @ObjectiveCName("setEndingTime:")
    public void setEndingTime(int val) {
      this.endingTime = val;
    }

    @ObjectiveCName("setIs24Hours:")
    public void setIs24Hours(boolean val) {
      this.is24Hours = val;
    }

    @ObjectiveCName("setIsClosed:")
    public void setIsClosed(boolean val) {
      this.isClosed = val;
    }


    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
          return false;
      }

      OpeningHour model = (OpeningHour)obj;
      if (day() != null ? !day().equals(model.day()) : model.day() != null) {
          return false;
      }
      if (beginingTime() != model.beginingTime()) {
          return false;
      }
      if (endingTime() != model.endingTime()) {
          return false;
      }
      if (is24Hours() != model.is24Hours()) {
          return false;
      }
      if (isClosed() != model.isClosed()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example: day null, beginingTime 1, endingTime 2 and both flags false give 0, 1, 33,
      // 1023, then 31713.
      int hashCode = 0;
      hashCode = 31 * hashCode + (day() != null ? day().hashCode() : 0);
      hashCode = 31 * hashCode + beginingTime();
      hashCode = 31 * hashCode + endingTime();
      hashCode = 31 * hashCode + (is24Hours() ? 1 : 0);
      hashCode = 31 * hashCode + (isClosed() ? 1 : 0);
      return hashCode;
    }

    @Override
    public String toString() {
      return "OpeningHour{" +
        "day=" + day +
        ", beginingTime=" + beginingTime +
        ", endingTime=" + endingTime +
        ", is24Hours=" + is24Hours +
        ", isClosed=" + isClosed +
        "}";
    }

    @Nonnull
    public OpeningHour validateNonnull() {
      
      List<String> nonnullFailures = new ArrayList<String>();
      if (!nonnullFailures.isEmpty()) {
        throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFailures, ", "));
      }
      return this;
    }

    @Nonnull
    public OpeningHourImpl newCopy() {
      return new OpeningHourImpl(this);
    }


    /**
     * All fields are a String and primitives, so this copy is complete without any nested copying.
     */
    public void copyFrom(@Nonnull OpeningHour src) {
      this.day = src.day();
      this.beginingTime = src.beginingTime();
      this.endingTime = src.endingTime();
      this.is24Hours = src.is24Hours();
      this.isClosed = src.isClosed();
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull OpeningHour model) {
      return new Builder(model);
    }

    public OpeningHourImpl applyDefaults() {
      return this;
    }

    /**
     * Like the other builders, it returns its single held instance from build, so keep using it
     * only before that call.
     */
    public static class Builder {
      private final OpeningHourImpl instance;

      public Builder() {
        this.instance = new OpeningHourImpl();
      }

      @ObjectiveCName("builderFrom:")
      public Builder(@Nonnull OpeningHour model) {
        this.instance = new OpeningHourImpl(model);
      }

      @ObjectiveCName("day:")
      public Builder day(String val) {
        this.instance.setDay(val);
        return this;
      }

      @ObjectiveCName("beginingTime:")
      public Builder beginingTime(int val) {
        this.instance.setBeginingTime(val);
        return this;
      }

      @ObjectiveCName("endingTime:")
      public Builder endingTime(int val) {
        this.instance.setEndingTime(val);
        return this;
      }

      @ObjectiveCName("is24Hours:")
      public Builder is24Hours(boolean val) {
        this.instance.setIs24Hours(val);
        return this;
      }

      @ObjectiveCName("isClosed:")
      public Builder isClosed(boolean val) {
        this.instance.setIsClosed(val);
        return this;
      }

      @Nonnull
      public OpeningHourImpl build() {
        return instance.applyDefaults();
      }
    }
  }


  /**
   * Element type of the offeredServices list, holding a single name. Two services are equal
   * exactly when their names are equal or both null.
   */
  public static class ServiceImpl implements Service, SCRATCHMutableCopyable<Service> {
    String name;

    public ServiceImpl(Service model) {
      this();
      copyFrom(model);
    }

    public ServiceImpl() {

    }

    public String name() {
      return name;
    }

    @ObjectiveCName("setName:")
    public void setName(String val) {
      this.name = val;
    }


    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
          return false;
      }

      Service model = (Service)obj;
      if (name() != null ? !name().equals(model.name()) : model.name() != null) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      // Starting from 0 leaves a single field's hash unchanged, since 31 * 0 + h = h; a name of
      // "A" hashes to 65.
      hashCode = 31 * hashCode + (name() != null ? name().hashCode() : 0);
      return hashCode;
    }

    @Override
    public String toString() {
      return "Service{" +
        "name=" + name +
        "}";
    }

    @Nonnull
    public Service validateNonnull() {
      
      List<String> nonnullFailures = new ArrayList<String>();
      // Nothing is listed as required, so a service with a null name still passes and is returned
      // as is.
      if (!nonnullFailures.isEmpty()) {
        throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFailures, ", "));
      }
      return this;
    }

    @Nonnull
    public ServiceImpl newCopy() {
      return new ServiceImpl(this);
    }


    public void copyFrom(@Nonnull Service src) {
      // The one String field is copied by reference, which fully separates the target from src.
      this.name = src.name();
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Service model) {
      return new Builder(model);
    }

    public ServiceImpl applyDefaults() {
      return this;
    }

    public static class Builder {
      private final ServiceImpl instance;

      public Builder() {
        this.instance = new ServiceImpl();
      }

      @ObjectiveCName("builderFrom:")
      public Builder(@Nonnull Service model) {
        this.instance = new ServiceImpl(model);
      }

      @ObjectiveCName("name:")
      public Builder name(String val) {
        this.instance.setName(val);
        return this;
      }

      @Nonnull
      public ServiceImpl build() {
        return instance.applyDefaults();
      }
    }
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull StoreDetailPelranex model) {
    return new Builder(model);
  }

  /**
   * Returns this unchanged; the store has no computed defaults, so built fields are exactly what
   * the builder set.
   */
  public StoreDetailPelranexImpl applyDefaults() {
    return this;
  }

  /**
   * Builds a store by writing into one held instance. The list setters below keep the caller's
   * list by reference, while the add...Element steps always replace the held list with a new one.
   */
  public static class Builder {
    private final StoreDetailPelranexImpl instance;

    public Builder() {
      this.instance = new StoreDetailPelranexImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull StoreDetailPelranex model) {
      // Begins from a deep copy of model, lists included, so appending elements through this
      // builder never reaches model's lists.
      this.instance = new StoreDetailPelranexImpl(model);
    }

    @ObjectiveCName("id:")
    public Builder id(String val) {
      this.instance.setId(val);
      return this;
    }

    @ObjectiveCName("name:")
    public Builder name(String val) {
      this.instance.setName(val);
      return this;
    }

    @ObjectiveCName("number:")
    public Builder number(String val) {
      this.instance.setNumber(val);
      return this;
    }

    @ObjectiveCName("addressLine1:")
    public Builder addressLine1(String val) {
      this.instance.setAddressLine1(val);
      return this;
    }

    @ObjectiveCName("addressLine2:")
    public Builder addressLine2(String val) {
      this.instance.setAddressLine2(val);
      return this;
    }

    @ObjectiveCName("postalCode:")
    public Builder postalCode(String val) {
      this.instance.setPostalCode(val);
      return this;
    }

    @ObjectiveCName("province:")
    public Builder province(String val) {
      this.instance.setProvince(val);
      return this;
    }

    @ObjectiveCName("city:")
    public Builder city(String val) {
      this.instance.setCity(val);
      return this;
    }

    @ObjectiveCName("regionCode:")
    public Builder regionCode(String val) {
      this.instance.setRegionCode(val);
      return this;
    }

    @ObjectiveCName("phoneNumber:")
    public Builder phoneNumber(String val) {
      this.instance.setPhoneNumber(val);
      return this;
    }

    @ObjectiveCName("latitude:")
    public Builder latitude(double val) {
      this.instance.setLatitude(val);
      return this;
    }

    @ObjectiveCName("longitude:")
    public Builder longitude(double val) {
      this.instance.setLongitude(val);
      return this;
    }

    @ObjectiveCName("openingHours:")
    public Builder openingHours(List<OpeningHour> val) {
      // Stores the given list itself, so the built store and the caller keep sharing it.
      this.instance.setOpeningHours(val);
      return this;
    }

    /**
     * Builds a fresh ArrayList from the current list plus val and swaps it in, so a list passed
     * earlier to openingHours is never modified. For example, after openingHours([a]) and then
     * this call with b, the instance holds a new [a, b] while the caller's list is still [a]. Each
     * call copies the whole list, so n calls take time proportional to n squared. val is appended
     * as given, not copied.
     */
    public Builder addOpeningHoursElement(@Nonnull OpeningHour val) {
      List<OpeningHour> newList = new ArrayList<OpeningHour>();
      if (this.instance.openingHours() != null) {
        newList.addAll(this.instance.openingHours());
      }
      newList.add(val);
      this.instance.setOpeningHours(newList);
      return this;
    }

    @ObjectiveCName("openingHourExceptions:")
    public Builder openingHourExceptions(List<OpeningHourException> val) {
      this.instance.setOpeningHourExceptions(val);
      return this;
    }

    /**
     * Copies the current exceptions, if any, into a new list, appends val and stores the new list;
     * with no list set yet, the result holds only val.
     */
    public Builder addOpeningHourExceptionsElement(@Nonnull OpeningHourException val) {
      List<OpeningHourException> newList = new ArrayList<OpeningHourException>();
      if (this.instance.openingHourExceptions() != null) {
        newList.addAll(this.instance.openingHourExceptions());
      }
      newList.add(val);
      this.instance.setOpeningHourExceptions(newList);
      return this;
    }

    @ObjectiveCName("offeredServices:")
    public Builder offeredServices(List<Service> val) {
      this.instance.setOfferedServices(val);
      return this;
    }

    /**
     * Starting from null, the first call yields [val], and each later call yields a new list one
     * element longer.
     */
    public Builder addOfferedServicesElement(@Nonnull Service val) {
      List<Service> newList = new ArrayList<Service>();
      if (this.instance.offeredServices() != null) {
        newList.addAll(this.instance.offeredServices());
      }
      newList.add(val);
      this.instance.setOfferedServices(newList);
      return this;
    }

    @ObjectiveCName("keyPersonnels:")
    public Builder keyPersonnels(List<KeyPersonnel> val) {
      this.instance.setKeyPersonnels(val);
      return this;
    }

    /**
     * Same copy-and-append step, so the caller's earlier list and any previously returned list
     * stay unchanged.
     */
    public Builder addKeyPersonnelsElement(@Nonnull KeyPersonnel val) {
      List<KeyPersonnel> newList = new ArrayList<KeyPersonnel>();
      if (this.instance.keyPersonnels() != null) {
        newList.addAll(this.instance.keyPersonnels());
      }
      newList.add(val);
      this.instance.setKeyPersonnels(newList);
      return this;
    }

    /**
     * The returned store is the builder's own instance, not a copy; newCopy gives a separate
     * object with its own lists.
     */
    @Nonnull
    public StoreDetailPelranexImpl build() {
      return instance.applyDefaults();
    }
  }
}
