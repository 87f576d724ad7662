package com.braderia.kryonet.postoffice.client;

/**
 * Describes one endpoint: its identifier, request mode, URL, HTTP method and response class.
 */
public abstract class RequestContractBaseModel<T> {
    public abstract String getIdentifier();  //requestIdentifier
    public abstract RequestMode getRequestType();
    public abstract String getUrl();
    public abstract HttpMethod getMethod();
    public abstract Class<T> getResponseClass();
}
