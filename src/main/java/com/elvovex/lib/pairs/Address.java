/*
 * Holds a postal address as eight optional parts and renders it as one comma-separated line. The
 * create overloads pass through to the eight-argument form, filling the parts they lack with null.
 * That form sets each field directly with no checks. format walks the parts in a fixed order and
 * skips nulls, and toString returns the same text. The fields are package-private so
 * AddressSerializer can write and read them directly.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.country.Country;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class Address {
  
  // serializer
  public final static ObjectSerializer serializer = new AddressSerializer();

  String street; // street + number, P.O. Box, etc
  String city; // town, village, etc
  String state; // province, region, district
  String postCode; // Zip Code, etc.
  String area; // some state subdivision, i.e. a precinct or borough etc.
  String district; // i.e. a neighborhood or suburb or township etc.
  String locality;  // sublocality, ward, district, etc.
  Country country;
  
  /**
   * Every part is null, so format on the result returns an empty string; ContactEntry.create uses
   * this as its default address.
   */
  public static Address create() {
    return create(null, null, null, null, null);
  }
   
  public static Address create(Country country, String locality, String district, String area, String street) {
    return create(country, locality, district, area, street, null);
  }
  
  public static Address create(Country country, String locality, String district, String area, String street, String city) {
    return create(country, locality, district, area, street, city, null);
  }
  
  public static Address create(Country country, String locality, String district, String area, String street, String city, String state) {
    return create(country, locality, district, area, street, city, state, null);
  }
  
  /**
   * Arguments arrive as country, locality, district, area, street, city, state, postCode, which
   * matches neither the field order nor the format output order; any of them may be null.
   */
  public static Address create(Country country, String locality, String district, String area, String street, String city, String state, String postCode) {
    Address address = new Address();
    address.street = street;
    address.city = city;
    address.state = state;
    address.postCode = postCode;
    address.area = area;
    address.district = district;
    address.locality = locality;
    address.country = country;
    return address;
  }
  
  public String getStreet() {
    return street;
  }

  public String getCity() {
    return city;
  }

  public String getArea() {
    return area;
  }

  public String getLocality() {
    return locality;
  }

  public Country getCountry() {
    return country;
  }
  
  /**
   * Joins the non-null parts in the order street, city, state, postCode, area, district, locality,
   * country base name, with ", " only between parts. For example, street "Main 1" and postCode
   * "1000" with all else null give "Main 1, 1000", and all null gives "". An empty but non-null
   * part is still appended with its separator.
   */
  public String format() {
    StringBuilder builder = new StringBuilder(128);
    // comma turns true once any part has been written, so the first part gets no leading
    // separator.
    boolean comma = false;
    
    if (street != null) {
      builder.append(street);
      comma = true;
    }
    if (city != null) {
      if (comma) {
        builder.append(", ");
      }
      builder.append(city);
      comma = true;
    }
    if (state != null) {
      if (comma) {
        builder.append(", ");
      }
      builder.append(state);
      comma = true;
    }
    if (postCode != null) {
      if (comma) {
        builder.append(", ");
      }
      builder.append(postCode);
      comma = true;
    }
    if (area != null) {
      if (comma) {
        builder.append(", ");
      }
      builder.append(area);
      comma = true;
    }
    if (district != null) {
      if (comma) {
        builder.append(", ");
      }
      builder.append(district);
      comma = true;
    }
    if (locality != null) {
      if (comma) {
        builder.append(", ");
      }
      builder.append(locality);
      comma = true;
    }
    if (country != null) {
      if (comma) {
        builder.append(", ");
      }
      // The country contributes its base name rather than its own string form.
      builder.append(country.getBaseName());
      comma = true;
    }
    
    return builder.toString();
  }
  
  public String toString() {
    return format();
  }
  
}
