/*
 * Interface with one no-argument method; DealSocketTcpDataImpl implements it to service one
 * connected socket.
 */
package cn.peldatra.mxpad.socket.business;

public interface IDealSocketTcpData {
    void dealTcpData();
}
