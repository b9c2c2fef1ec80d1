/*
 * Runs one HTTP GET or POST through HttpRequest as an AsyncTask and hands back the body as a
 * String, or as a JSONObject when JSON parsing applies. The caller sets fields through the setters
 * before execute or executeSync. Positional task arguments only fill fields that are still null.
 * The charset and parse type can be replaced from the response Content-Type. A failed request with
 * a known error code yields a fixed JSON object with status 10000 instead of a body. onPostExecute
 * passes any non-null result to the listener.
 */
package com.talmevan.common.http;

import android.net.Uri;
import android.os.AsyncTask;

import com.talmevan.common.http.HttpRequest.RequestErrorCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestTask extends AsyncTask<Object, Integer, Object> {
	public static final int GET = 0;
	public static final int POST = 1;

	/**
	 * Each error constant is a single-quoted JSON literal, which org.json accepts, holding status
	 * 10000 and an errormsg. doInBackground parses one of them and returns it in place of a
	 * response body.
	 */
	private static final String TIMEOUT_ERROR = "{'status':10000,'result':{'errormsg':'\u6769\u70b4\u5e34\u74d2\u546e\u6902\u951b\u5c7c\u7d98\u8930\u64b3\u58a0\u9428\u52ed\u7d89\u7f01\u6ec5\u5e46\u6fa7\u51a8\u5f72\u9473\u82a5\u762e\u6748\u51a9\u53c3\u951b\u5c83\ue1ec\u7ecb\u5d85\u6097\u95b2\u5d88\u762f'}}";

	private static final String NETWORK_IOERROR = "{'status':10000,'result':{'errormsg':'\u6d63\u72b2\u7d8b\u9353\u5d87\u6b91\u7f03\u6220\u7cb6\u93c8\ue047\u7e5b\u93ba\u30e6\u57a8\u59e3\u65c7\u7ddd\u93b1\ue76e\u7d1d\u7487\u98ce\u25e2\u935a\u5ea8\u5678\u7487\ufffd'}}";

	private static final String REDIRECT_ERROR = "{'status':10000,'result':{'errormsg':'\u93ae\u3127\u6b91\u7487\u950b\u7730\u741a\ue0a5\u7e4d\u9480\u30e5\u6662\u74ba\u5ba0\u6d46\u6d5c\u55ed\u7d1d\u7487\u98ce\u25e2\u935a\u5ea8\u5678\u7487\ufffd'}}";

	private static final String SERVER_ERROR = "{'status':10000,'result':{'errormsg':'\u9360\u6ec4\ue0bd\u9428\u52ea\u6c49\u6fb6\ue044\ue63f\u6d5c\u55ed\u7d1d\u6d93\ufffd\u7b05\u93b7\u6d98\u61e0\u6d93\u5d88\u7e43\u93c9\u30ef\u7d1d\u7487\u98ce\u25e2\u935a\u5ea8\u5678\u7487\ufffd'}}";

	private static final String CONTENTTYPE_ERROR = "{'status':10000,'result':{'errormsg':'\u74a8\u5c7c\u6280\u93c8\u5d85\u59df\u9363\u3126\u6e41\u9410\u5f52\u68f6\u68f0\u6a39\u7c21\u951b\u5c83\ue1ec\u7ecb\u5d85\u6097\u95b2\u5d88\u762f'}}";

	private static final String UNKNOWN_ERROR = "{'status':10000,'result':{'errormsg':'\u9360\u6ec4\ue0bd\u9428\u52ea\u6c49\u6fb6\ue044\ue63f\u6d5c\u55ed\u7d1d\u6d93\ufffd\u7b05\u93b7\u6d98\u61e0\u6d93\u5d88\u7e43\u93c9\u30ef\u7d1d\u7487\u98ce\u25e2\u935a\u5ea8\u5678\u7487\ufffd'}}";
	private static final String HTTP400_ERROR = "{'status':10000,'result':{'errormsg':'\u9360\u6ec4\ue0bd\u9428\u52ea\u6c49\u6fb6\ue044\ue63f\u6d5c\u55ed\u7d1d\u6d93\ufffd\u7b05\u93b7\u6d98\u61e0\u6d93\u5d88\u7e43\u93c9\u30ef\u7d1d\u7487\u98ce\u25e2\u935a\u5ea8\u5678\u7487\ufffd'}}";

	/**
	 * Invoked from onPostExecute, only with a non-null result, which is either a String or a
	 * JSONObject.
	 */
	public interface NetResultListener {
		public void OnSuccess(Object obj);
	}

	private NetResultListener mListener;

	private String mUrl;
	private int mFunType;
	private int mStartTime;
	private int mRequestTime;
	/**
	 * Accumulates across addHeader calls and is copied into a fresh map for each request.
	 */
	private HashMap<String, String> mHeader = new HashMap<String, String>();
	private HashMap<String, String> mParams;
	private String mCharset = "utf-8";
	String mUploadFileName; // 上传文件的请求参数名
	ArrayList<String> mUploadFilePath; // 上传文件的路径
	private String mErrorMsg;
	/**
	 * Passed unchanged to HttpRequest.setTimeOut. The default is 30000.
	 */
	private int mTimeOut = 30000;
	/**
	 * Starts at HTTP_OK (200) and is overwritten with the request's own code after every run.
	 */
	private int mErrorCode = HttpURLConnection.HTTP_OK;

	public enum ParseType {
		JSON, STRING
	}

	ParseType mParseType = ParseType.STRING;

	public void setUrl(String url) {
		mUrl = url;
	}

	public void setFunctionType(int curFunType) {
		mFunType = curFunType;
	}

	public void setTimeOut(int timeout) {
		mTimeOut = timeout;
	}

	public HttpRequestTask() {

	}

	public void setParams(HashMap<String, String> params) {
		mParams = params;
	}

	public void setParseType(ParseType type) {
		mParseType = type;
	}

	public void addHeader(HashMap<String, String> header) {
		// A null or empty map is ignored. A later header with the same name replaces an earlier
		// one.
		if (header == null || header.size() == 0) {
			return;
		}
		mHeader.putAll(header);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected Object doInBackground(Object... params) {
		// A null argument array returns null, so the listener is not called.
		if (params == null) {
			return null;
		}
		// A URL set through setUrl takes precedence over params[0].
		if (mUrl == null) {
			mUrl = (String) params[0];
		}

		HashMap<String, String> head = new HashMap<String, String>();
		Uri.parse(mUrl);

		long starttime = System.currentTimeMillis();
		// Seconds since the epoch, truncated to int.
		mStartTime = (int) (starttime / 1000);
		head.putAll(mHeader);
		HttpRequest request = new HttpRequest(mUrl, head);
		request.setTimeOut(mTimeOut);
		request.registerTaskListener(this);
		InputStream inputStream = null;
		// Argument layout is params[0] URL, params[1] form map, params[2] upload parameter name,
		// params[3] ArrayList of file paths. Each is used only when the matching field has not
		// been set.
		if (params.length > 1) {
			if (mParams == null) {
				mParams = (HashMap<String, String>) params[1];
			}
			// The upload name is at index 2 and the list of paths, when passed, at index 3.
			if (params.length > 2) {
				if (mUploadFileName == null) {
					mUploadFileName = (String) params[2];
				}
				if (mUploadFilePath == null && params.length > 3) {
					mUploadFilePath = (ArrayList<String>) params[3];
				}
			}
		}
		// Any function type other than GET (0) takes the POST branch.
		if (mFunType == GET) {
			inputStream = request.get();
		} else {
			inputStream = request.post(mParams, mUploadFileName,
					mUploadFilePath);
		}
		String contentType = request.getContentType();
		// For "text/html; charset=gbk", indexOf('=') finds the sign and the substring after it,
		// "gbk", becomes the reader charset. Without '=' the previous charset stays.
		int charsetStart = contentType.indexOf("=");
		// 仅当 Content-Type 带有 charset 时才覆盖默认编码
		if (charsetStart != -1) {
			mCharset = contentType.substring(charsetStart + 1);
		}
		// Only an exact "application/json" switches to JSON. "application/json; charset=utf-8"
		// keeps the current parse type.
		if (contentType.equals("application/json")) {
			mParseType = ParseType.JSON;
		}
		long taskStart = System.currentTimeMillis();
		// Milliseconds spent in the get or post call.
		mRequestTime = (int) (taskStart - starttime);
		
		JSONObject json = null;
		Object result = null;
		mErrorCode = request.getErrorCode();
		mErrorMsg = request.getErrorMsg();
		// A null stream means the request failed. Its error code selects the matching constant,
		// and a null code returns null.
		if (inputStream == null) {
			RequestErrorCode errorCode = request.getError();

			if (errorCode == null) {
				return null;
			}
			try {
				if (errorCode == RequestErrorCode.TIMEOUT_ERROR) {
					return new JSONObject(TIMEOUT_ERROR);
				} else if (errorCode == RequestErrorCode.NETWORK_IOERROR) {
					return new JSONObject(NETWORK_IOERROR);
				} else if (errorCode == RequestErrorCode.REDIRECT_ERROR) {
					return new JSONObject(REDIRECT_ERROR);
				} else if (errorCode == RequestErrorCode.SERVER_ERROR) {
					return new JSONObject(SERVER_ERROR);
				} else if (errorCode == RequestErrorCode.CONTENTTYPE_ERROR) {
					return new JSONObject(CONTENTTYPE_ERROR);
				} else if (errorCode == RequestErrorCode.UNKNOWN_ERROR) {
					return new JSONObject(UNKNOWN_ERROR);
				}else if (errorCode == RequestErrorCode.HTTP400_ERROR) {
					return new JSONObject(HTTP400_ERROR);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}

		if (mParseType.equals(ParseType.JSON)
				|| mParseType.equals(ParseType.STRING)) {
			try {
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
						inputStream, mCharset));
				StringBuilder stringBuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					// readLine drops line terminators, so each line is re-appended with '\n'. For
					// example, "a\r\nb" becomes "a\nb\n".
					stringBuilder.append(line +'\n');
				}
				result = stringBuilder.toString();
				
					if (mParseType.equals(ParseType.JSON)) {
					try {
						// A body that is not a valid JSON object is replaced by the
						// CONTENTTYPE_ERROR object, so a JSON caller still receives a JSONObject.
						json = new JSONObject(stringBuilder.toString());
					} catch (JSONException e) {
						try {
							json = new JSONObject(CONTENTTYPE_ERROR);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						e.printStackTrace();
						}
					result = json;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} catch (OutOfMemoryError er) {
				// Running out of memory while reading yields a null result. The finally block
				// still closes the stream.
				er.printStackTrace();
				result = null;
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
					// If closing fails, whatever result was already built is returned.
					return result;
				}
			}
		}
		return result;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Null results, from an absent error code or a read failure, are not delivered.
		if (mListener != null && result != null) {
			mListener.OnSuccess(result);
		}

	}

	public void setNetResultListener(NetResultListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * 同步发送请求
	 * 
	 * @param params
	 *            可变长参数
	 */
	public Object executeSync(Object... params) {
		// Runs the same three lifecycle steps directly on the calling thread. The listener fires
		// before this method returns.
		onPreExecute();
		Object result = doInBackground(params);
		onPostExecute(result);
		return result;
	}
}
