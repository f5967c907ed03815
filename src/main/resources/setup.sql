create table if not exists collections (
    id integer primary key autoincrement,
    name text
);
create table if not exists series (
    id integer primary key autoincrement,
    remote_id integer,
    name text,
    publisher text,
    year_began integer
);
create table if not exists issues (
    id integer primary key autoincrement,
    remote_id integer,
    series_id integer,
    number text,
    variant text
);
create table if not exists collection_series (
    collection_id integer,
    series_id integer
);
create table if not exists collection_issues (
    collection_id integer,
    issue_id integer
);
create table if not exists schema_version (
    version integer
)
