/*
 * Sends one HTTP GET or POST over a single HttpURLConnection and returns the response body as a
 * stream. The constructor opens and configures the connection with fixed headers plus the caller's
 * headers. get() or post() then sends the request and returns the body, unwrapped through
 * GZIPInputStream when the server reports gzip, or null on failure. Failures are never thrown:
 * they are recorded in mErrorCode, mErrorMsg and mRequestError, which callers read through the
 * getters after the call. The timeout is static, so it is shared by every instance.
 */
package com.talmevan.common.http;

import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 文件描述：http请求
 */
public class HttpRequest {

    /**
     * Timeout in milliseconds (30000 = 30 s) for the hosts matched in setConnectTimeout; because
     * it is static, setTimeOut on one instance also changes it for instances configured later.
     */
    private static int sTimeOut = 30000;
    private static final int SHORT_TIMEOUT = 5000;

    /**
     * Each part starts with "--" plus this boundary, and the body ends with "--" plus this
     * boundary plus "--", matching the boundary given in the multipart Content-Type header.
     */
    private static final String BOUNDARY = "---------formdata";
    private static final String END = "\r\n";
    private static final String END_BOUNDARY = "--";

    private HttpURLConnection mConnect;
    private HttpRequestTask mListener;

    private String mUrl;
    private String mErrorMsg = "";
    private String mContentType = "";
    /**
     * Stays null while no failure has been recorded; it is set only by get() or post(), never by
     * the constructor.
     */
    private RequestErrorCode mRequestError = null;

    private int mProgress = 0;
    /**
     * Holds the HTTP status after a response, 1001 after a caught exception, and 0 if nothing has
     * run yet.
     */
    private int mErrorCode;

    public enum RequestErrorCode {
        TIMEOUT_ERROR, REDIRECT_ERROR, SERVER_ERROR, NETWORK_IOERROR, UNKNOWN_ERROR, HTTP400_ERROR, CONTENTTYPE_ERROR
    }

    public RequestErrorCode getError() {
        return mRequestError;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        // Concatenation turns a null exception message into the text "null" rather than returning
        // null.
        return "" + mErrorMsg;
    }

    /**
     * Updates the shared static value and re-applies the timeouts to this instance's connection;
     * if the constructor failed to open the connection, mConnect is null and this throws.
     */
    public void setTimeOut(int time) {
        sTimeOut = time;
        setConnectTimeout();
    }

    public String getContentType() {
        // Lowercased so callers can compare media types without regard to case; empty when the
        // response carried none.
        return mContentType == null ? "" : mContentType.toLowerCase();
    }

    /**
     * openConnection only creates the connection object and does not connect, so the request
     * properties set here still apply when get() or post() connects.
     */
    public HttpRequest(String url, HashMap<String, String> header) {
        mUrl = url;

        try {
            URL uri = new URL(mUrl);
            mConnect = (HttpURLConnection) uri.openConnection();

            mConnect.setDoInput(true);
            setConnectTimeout();
            mConnect.setRequestProperty("Charset", "UTF-8");
            mConnect.setRequestProperty("Accept-Encoding", "gzip");
            mConnect.setRequestProperty("User-Agent", "user-agent");
            if (header != null && header.size() > 0) {
                Iterator<Map.Entry<String, String>> it = header.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> e = it.next();
                    String name = e.getKey();
                    String value = e.getValue();
                    // Caller headers named charset, user-agent or host, in any case, are skipped
                    // so the fixed values stay; any other name, for example Accept-Encoding,
                    // replaces the value set above.
                    if (name.toLowerCase().equals("charset") || name.toLowerCase().equals("user-agent")
                            || name.toLowerCase().equals("host")) {
                        continue;
                    }
                    mConnect.setRequestProperty(name, value);
                }
            }
        } catch (Exception e) {
            // Only the message and 1001 are recorded; mRequestError stays null, and mConnect may
            // be null, which the later request methods catch as NullPointerException.
            mErrorMsg = e.getMessage();
            mErrorCode = 1001;
            e.printStackTrace();
        }
    }


    // Own servers get the configurable timeout, all other hosts the short one
    private void setConnectTimeout() {
        // Matching is by exact prefix, so an https URL or a different port spelling for the same
        // host falls into the short 5 s branch.
        if (mUrl.startsWith("http://www.app.example")
                || mUrl.startsWith("http://api.app.example")
                || mUrl.startsWith("http://api.food.example")) {
            mConnect.setReadTimeout(sTimeOut);
            mConnect.setConnectTimeout(sTimeOut);
        } else {
            mConnect.setReadTimeout(SHORT_TIMEOUT);
            mConnect.setConnectTimeout(SHORT_TIMEOUT);
        }
    }


    /**
     * Connects, classifies the status and hands back the live body stream; the caller must read
     * and close it, and null means the error fields describe why.
     */
    public InputStream get() {

        InputStream is = null;

        try {

            mConnect.setRequestMethod("GET");
            // Lets a response cache installed on the platform answer repeated GETs.
            mConnect.setUseCaches(true);
            mConnect.connect();

            int code = mConnect.getResponseCode();
            mErrorCode = code;
            // Only 301 counts as a redirect: 404 gives HTTP400_ERROR, 503 gives SERVER_ERROR,
            // while 302 or 204 give UNKNOWN_ERROR.
            if (code != 200) {
                if (code == 301) {
                    mRequestError = RequestErrorCode.REDIRECT_ERROR;
                } else if (code >= 400 && code < 500) {
                    mRequestError = RequestErrorCode.HTTP400_ERROR;
                } else if (code >= 500) {
                    mRequestError = RequestErrorCode.SERVER_ERROR;
                } else {
                    mRequestError = RequestErrorCode.UNKNOWN_ERROR;
                }
                return is;
            } else {
                mContentType = mConnect.getContentType();
                // A 200 response without a Content-Type is treated as a failure and its body is
                // not returned.
                if (mContentType == null) {
                    mRequestError = RequestErrorCode.CONTENTTYPE_ERROR;
                    return is;
                }
                String enc = mConnect.getContentEncoding();
                // Only an exact lowercase gzip, the one encoding asked for, is unwrapped. Any other
                // encoding is returned as received.
                if (enc != null && enc.equals("gzip")) {
                    is = mConnect.getInputStream();
                    if (is != null) {
                        is = new GZIPInputStream(is);
                    }
                } else {
                    is = mConnect.getInputStream();
                }

            }

        } catch (SocketTimeoutException e) {
            // The code 1001 separates exceptions from real HTTP statuses in mErrorCode.
            mErrorCode = 1001;
            mErrorMsg = e.getMessage();
            mRequestError = RequestErrorCode.TIMEOUT_ERROR;
            e.printStackTrace();
        } catch (IOException e) {
            mErrorCode = 1001;
            mErrorMsg = e.getMessage();
            mRequestError = RequestErrorCode.UNKNOWN_ERROR;
            e.printStackTrace();
        } catch (NullPointerException e) {
            mErrorCode = 1001;
            mErrorMsg = e.getMessage();
            mRequestError = RequestErrorCode.NETWORK_IOERROR;
            e.printStackTrace();
        } catch (Exception e) {
            mErrorCode = 1001;
            mErrorMsg = e.getMessage();
            mRequestError = RequestErrorCode.NETWORK_IOERROR;
            is = null;
            e.printStackTrace();
        }

        return is;
    }

    /**
     * A non-null fileName selects multipart mode, where field must be non-null and each filePath
     * entry becomes one file part; otherwise field is sent url-encoded.
     */
    public InputStream post(HashMap<String, String> field, String fileName, ArrayList<String> filePath) {
        InputStream is = null;

        String params = null;

        int totalSize = 0;
        int finish = 0;
        ArrayList<String> fileHeaders = new ArrayList<String>();

        if (fileName != null) {
            StringBuffer fieldSb = new StringBuffer();
            Iterator<Map.Entry<String, String>> it = field.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> e = it.next();
                String name = e.getKey();
                String value = e.getValue();
                fieldSb.append(END_BOUNDARY);
                fieldSb.append(BOUNDARY);
                fieldSb.append(END);
                fieldSb.append("Content-Disposition: form-data; name=\"");
                fieldSb.append(name);
                fieldSb.append("\"");
                fieldSb.append(END);
                fieldSb.append(END);
                fieldSb.append(value);
                fieldSb.append(END);
            }

            // Sizes are counted in characters and file bytes, not in the UTF-8 bytes actually
            // written, so they only feed the progress estimate.
            totalSize += fieldSb.toString().length();
            if (filePath != null && filePath.size() > 0) {
                for (int i = 0; i < filePath.size(); i++) {
                    String uploadFile = filePath.get(i);
                    // Only the last path segment is sent as the part's filename.
                    String filename = uploadFile.substring(uploadFile.lastIndexOf(File.separator) + 1);
                    StringBuffer sbFile = new StringBuffer();
                    sbFile.append(END_BOUNDARY);
                    sbFile.append(BOUNDARY);
                    sbFile.append(END);
                    sbFile.append("Content-Disposition: form-data; name=");
                    sbFile.append(fileName);
                    sbFile.append("; filename= ");
                    sbFile.append(filename);
                    sbFile.append(END);
                    sbFile.append(END);
                    fileHeaders.add(sbFile.toString());
                    totalSize += sbFile.toString().length();
                    File f = new File(uploadFile);
                    // A missing file counts as 0 here, and opening it later throws
                    // FileNotFoundException, which is recorded as UNKNOWN_ERROR.
                    totalSize += f.length();
                }
            }
            params = fieldSb.toString();
        } else {
            // The url-encoded body string comes from NetUtil, and totalSize stays 0 on this path.
            params = NetUtil.parserPostParams(field);
        }

        try {
            mConnect.setDoOutput(true);
            mConnect.setRequestMethod("POST");
            if (!TextUtils.isEmpty(fileName)) {
                mConnect.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            } else {
                mConnect.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            }
            mConnect.setRequestProperty("Connection", "Keep-Alive");
            // Obtaining the output stream starts the connection, so the method and headers above
            // must already be set.
            DataOutputStream ds = new DataOutputStream(mConnect.getOutputStream());
            ds.write(params.getBytes("UTF-8"));
            if (fileName != null) {
                for (int i = 0; i < fileHeaders.size(); i++) {
                    ds.write(fileHeaders.get(i).getBytes("UTF-8"));
                    // fileHeaders and filePath share indices because headers were added in the
                    // same loop order.
                    FileInputStream in = new FileInputStream(filePath.get(i));
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        ds.write(buffer, 0, len);
                    }
                    in.close();
                    ds.write(END.getBytes("UTF-8"));
                }
                // Closing delimiter ends the multipart body after the last file's trailing CRLF.
                ds.write((END_BOUNDARY + BOUNDARY + END_BOUNDARY + END).getBytes("UTF-8"));
            }
            // Progress is computed once after everything is written and counts only the field
            // text: 200 field characters out of a totalSize of 1000 gives 200 * 100 / 1000 = 20.
            finish += params.length();
            if (totalSize != 0) {
                mProgress = finish * 100 / totalSize;
            }

            ds.flush();
            ds.close();
            // Reading the status only after the output stream is closed makes it reflect the
            // complete request.
            int code = mConnect.getResponseCode();
            mErrorCode = code;
            if (code != 200) {
                if (code == 301) {
                    mRequestError = RequestErrorCode.REDIRECT_ERROR;
                } else if (code >= 400 && code < 500) {
                    mRequestError = RequestErrorCode.HTTP400_ERROR;
                } else if (code >= 500) {
                    mRequestError = RequestErrorCode.SERVER_ERROR;
                } else {
                    mRequestError = RequestErrorCode.UNKNOWN_ERROR;
                }
                return is;
            } else {
                mContentType = mConnect.getContentType();
                if (mContentType == null) {
                    mRequestError = RequestErrorCode.CONTENTTYPE_ERROR;
                    return is;
                }
                String enc = mConnect.getContentEncoding();
                if (enc != null && enc.equals("gzip")) {
                    is = mConnect.getInputStream();
                    if (is != null) {
                        is = new GZIPInputStream(is);
                    }
                } else {
                    is = mConnect.getInputStream();
                }
            }

        } catch (SocketTimeoutException e) {
            mErrorCode = 1001;
            mErrorMsg = e.getMessage();
            mRequestError = RequestErrorCode.TIMEOUT_ERROR;
            e.printStackTrace();
        } catch (MalformedURLException e) {
            mErrorCode = 1001;
            mErrorMsg = e.getMessage();
            mRequestError = RequestErrorCode.NETWORK_IOERROR;
            e.printStackTrace();
        } catch (IOException e) {
            mErrorCode = 1001;
            mErrorMsg = e.getMessage();
            mRequestError = RequestErrorCode.UNKNOWN_ERROR;
            e.printStackTrace();
        } catch (NullPointerException e) {
            mErrorCode = 1001;
            mErrorMsg = e.getMessage();
            mRequestError = RequestErrorCode.NETWORK_IOERROR;
            e.printStackTrace();
        } catch (Exception e) {
            mErrorCode = 1001;
            mErrorMsg = e.getMessage();
            // A SocketTimeoutException is already handled by the first catch, so this branch
            // always records NETWORK_IOERROR.
            if (e instanceof SocketTimeoutException) {
                mRequestError = RequestErrorCode.TIMEOUT_ERROR;
            } else {
                mRequestError = RequestErrorCode.NETWORK_IOERROR;
            }
            is = null;
            e.printStackTrace();
        }

        return is;
    }

    /**
     * Keeps the given task as this request's listener.
     */
    public void registerTaskListener(HttpRequestTask listener) {
        mListener = listener;
    }

    /**
     * Returns the percentage stored by post(), or 0 before any post and on the url-encoded path.
     */
    public int getProgress() {
        return mProgress;
    }
}
