/*
 * Pairs a group name with its product infos so Inventory.purchaseGroup can pass both to purchase;
 * the array is kept as given.
 */
package com.elvovex.lib.inventory;

public final class ProductGroup {

  private String name;
  private ProductInfo[] products;

  public ProductGroup(String name, ProductInfo ... prods) {
    this.name = name;
    this.products = prods;
  }

  public String getName() {
    return name;
  }

  public ProductInfo[] getProducts() {
    return products;
  }

}
