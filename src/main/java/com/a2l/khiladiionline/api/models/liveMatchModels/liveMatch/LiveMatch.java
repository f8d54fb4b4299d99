/*
 * Top-level live-match response mapped by Gson: a status flag, status_code, version, expiry, Etag,
 * a cache key, and a data object that leads to the Card. Callers reach match details through
 * getData().getCard(), and each step may be null when a key is missing.
 */
package com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveMatch {



  public Boolean getStatus() {
    return status;
  }

  public void setStatus(Boolean status) {
    this.status = status;
  }

  @Expose
  @SerializedName("status")
  private Boolean status;

  @Expose
  @SerializedName("version")
  private String  version;
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @Expose
  @SerializedName("status_code")
  private Integer statusCode;
  @Expose
  @SerializedName("data")
  private Data    data;
  @Expose
  @SerializedName("expires")
  private String  expires;
  /**
   * The key is spelled Etag with a capital E; Gson name matching is case-sensitive, so other
   * spellings are ignored.
   */
  @Expose
  @SerializedName("Etag")
  private String  etag;
  @Expose
  @SerializedName("cache_key")
  private String  cacheKey;

  public Integer getStatusCode() {
    return statusCode;
  }

  public String getExpires() {
    return expires;
  }

  public void setExpires(String expires) {
    this.expires = expires;
  }

  public String getEtag() {
    return etag;
  }

  public String getCacheKey() {
    return cacheKey;
  }

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }
}
