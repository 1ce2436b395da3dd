/*
 * Holds one line of an order: the product's name, size, quantity and price as strings, plus the
 * ids that tie it to its parent order and an order product. The order_id field connects it to
 * Order, whose item list holds these objects.
 */
package com.garsara.mybasket.modules;

public class OrderItem {

    /**
     * Every field is a package-private String and may be null until set.
     */
    String id;
    String order_id;
    String order_products_id;
    /**
     * A verification flag kept as text; this class gives it no meaning of its own.
     */
    String store_verify_flag;
    String product_name;
    /**
     * Quantity and price are text, so a line total means parsing both, for example "2" and "15.5"
     * give 31.0.
     */
    String product_qty;
    String product_price;
    String product_size;

    public String getId() {
        return id;
    }

    public String getProduct_size() {
        return product_size;
    }

    public void setProduct_size(String product_size) {
        this.product_size = product_size;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_qty() {
        return product_qty;
    }

    public void setProduct_qty(String product_qty) {
        this.product_qty = product_qty;
    }

    public String getOrder_products_id() {
        return order_products_id;
    }

    public void setOrder_products_id(String order_products_id) {
        this.order_products_id = order_products_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getStore_verify_flag() {
        return store_verify_flag;
    }

    public void setStore_verify_flag(String store_verify_flag) {
        this.store_verify_flag = store_verify_flag;
    }
}
